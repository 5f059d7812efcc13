/*
 * Static helpers, each making a single library call: three fetch a per-class value from a cache
 * object by calling its get with a Class, two build file-system exceptions from three strings, and
 * one creates a CompletableFuture. No state is held, so calls need no order.
 */
package retrofit2;

import java.nio.file.FileSystemException;
import java.nio.file.NoSuchFileException;
import java.util.concurrent.CompletableFuture;

import kotlinx.coroutines.internal.ClassValueCtorCache$cache$1;
import kotlinx.serialization.internal.ClassValueCache$initClassValue$1;
import kotlinx.serialization.internal.ClassValueParametrizedCache$initClassValue$1;

public final /* synthetic */ class Platform$$ExternalSyntheticApiModelOutline0 {
    /**
     * The overloads of m are chosen by argument type.
     */
    public static /* synthetic */ Object m(ClassValueCtorCache$cache$1 classValue, Class cls) {
        return classValue.get(cls);
    }

    public static /* synthetic */ Object m(ClassValueCache$initClassValue$1 classValue, Class cls) {
        return classValue.get(cls);
    }

    public static /* synthetic */ Object m(ClassValueParametrizedCache$initClassValue$1 classValue, Class cls) {
        return classValue.get(cls);
    }

    /**
     * Named differently because m at 29 takes the same three strings, and Java cannot overload on
     * return type alone.
     */
    public static /* synthetic */ NoSuchFileException m_3(String str, String str2, String str3) {
        return new NoSuchFileException(str, str2, str3);
    }

    public static /* synthetic */ FileSystemException m(String str, String str2, String str3) {
        return new FileSystemException(str, str2, str3);
    }

    /**
     * The future starts incomplete; the caller must complete it.
     */
    public static /* synthetic */ CompletableFuture m() {
        return new CompletableFuture();
    }

    public static /* synthetic */ void m_4() {
    }
}
