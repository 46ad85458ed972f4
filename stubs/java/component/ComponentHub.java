// Stand-in for the Firebase component discovery hook (merged in by the shrinker under a project-like
// name): lists the components a registrar provides.
package component;

import com.google.firebase.components.ComponentRegistrar;
import java.util.List;

public final class ComponentHub {

    private ComponentHub() {
    }

    public interface ComponentListener {
        List getComponents(ComponentRegistrar registrar);
    }
}
