/*
 * Screens built on this class treat the action bar's home item as back. Every other menu item goes
 * on to the parent's handling.
 */
package letest.ncertbooks;

import android.view.MenuItem;

import letest.ncertbooks.activity.BaseActivity;

/**
 * Base of the list screens, which show the action bar's up button: up goes back.
 */
public class BaseNcertActivity extends BaseActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
