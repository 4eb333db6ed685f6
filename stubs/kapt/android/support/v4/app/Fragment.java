// Stand-in for the old support library's Fragment, seen by kapt alone: arouter-compiler looks this
// type up by name and fails without it. It is never compiled into the app.
package android.support.v4.app;

public class Fragment {
}
