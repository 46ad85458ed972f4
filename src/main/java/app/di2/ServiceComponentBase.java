package app.di2;

/**
 * Interfaces that a service-level component must implement.
 */
public abstract class ServiceComponentBase
        implements
        ln.c_2.b_2,
        on.a_2
{
}
