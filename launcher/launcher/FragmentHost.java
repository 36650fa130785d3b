package launcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * The phone's screen for a fragment of the app that no screen of the app hosts (the launcher's
 * start CLASS with a Fragment class): the fragment fills the screen, with the intent's extras as
 * its arguments, under the app's theme.
 */
public class FragmentHost extends AppCompatActivity {
    static final String FRAGMENT = "launcher.fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getApplicationInfo().theme);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(FRAGMENT));
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }
}
