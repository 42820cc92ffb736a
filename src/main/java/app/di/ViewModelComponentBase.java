package app.di;

/**
 * Base for ViewModelComponentBuilder in AppComponent. It declares no members of its own.
 */
public abstract class ViewModelComponentBase implements l.a.a.b.a, l.a.a.c.c.a.a_2, l.a.a.c.c.b.d, l.a.b.a {

}
