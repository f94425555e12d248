// Stand-in for androidx.activity.result.ActivityResultLauncher under an invented spelling:
// launch(input). The minified launcher (d_2) implements it.
package activity;

public interface Launcher {
    void launch(Object input);
}
