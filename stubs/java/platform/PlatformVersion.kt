// Stand-in for the Kotlin stdlib's platform SDK check (kotlin.internal.jdk8's ReflectSdkVersion, private
// there; merged in by the shrinker): the Android API level, or null off Android.
package platform

object PlatformVersion {

    object SdkVersion {
        @JvmField
        val value: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }
    }
}
