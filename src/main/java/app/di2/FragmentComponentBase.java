package app.di2;

/**
 * Base of ActivityRetainedComponentImpl. It gathers the interfaces that component must implement.
 */
public abstract class FragmentComponentBase implements
  in.a_2,
  dagger.hilt.android.internal.managers.a_2.a_3,
  dagger.hilt.android.internal.managers.c_2.c_3,
  on.a_2
{
}
