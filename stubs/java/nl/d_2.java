// Stand-in for a Firebase task source as the shrinker named it (nl.d_2).
package nl;

import com.google.android.gms.tasks.Task;

public interface d_2 {

    Task a();
}
