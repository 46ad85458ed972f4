package util.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

/**
 * Immutable handle for a generic Type. Two tokens are equal when their canonical types are equal
 * by $Gson$Types.equals, whatever subclass created them.
 */
public class TypeToken<T> {

    public final Type type;

    public final Class<? super T> rawType;

    public final int cachedHash;

    @SuppressWarnings("unchecked")
    public TypeToken() {
        // Only a parameterized superclass carries the type argument
        Type superclass = getClass().getGenericSuperclass();
        // A subclass declared without a type argument has a plain Class as its superclass, so
        // there is no T to read.
        if (superclass instanceof Class<?>) {
            throw new RuntimeException("Missing type parameter.");
        }
        // The first type argument is T. It is canonicalized so that equal types compare and hash
        // alike.
        this.type = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        // Computed once from the canonical type; hashCode only returns it.
        this.cachedHash = type.hashCode();
    }

    /**
     * Creates new type token for the given {@code type}.
     * <p>E.g.
     * <pre>
     *   TypeToken&lt;?&gt; token =
     *      new TypeToken&lt;&gt;(someReflectionType);</pre>
     *
     * @param type Type for which to create a type token.
     * @throws NullPointerException If {@code type} is {@code null}.
     */
    @SuppressWarnings("unchecked")
    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.cachedHash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken<?> && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return cachedHash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
