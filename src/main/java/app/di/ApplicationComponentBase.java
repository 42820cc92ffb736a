package app.di;

/**
 * Extended by AppComponent. It adds no members and only combines the interfaces.
 */
public abstract class ApplicationComponentBase implements AppInjector, l.a.a.c.c.b.b_2, l.a.b.a {

}
