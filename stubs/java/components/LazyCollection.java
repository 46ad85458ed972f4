// Stand-in for Firebase components' LazySet (Firebase is not served): values are null until the set
// is initialised; providers that arrive before then wait in pendingProviders.
package components;

import inject.ValueProvider;
import java.util.HashSet;
import java.util.Set;

public final class LazyCollection {

    public Set<Object> values;
    public final Set<ValueProvider> pendingProviders = new HashSet<>();
}
