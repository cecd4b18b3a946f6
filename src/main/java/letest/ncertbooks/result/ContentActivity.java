/*
 * Writes its URL and title into its own intent before the parent's onCreate runs. The URL is the
 * board host setting, then "board/", then the category id.
 */
package letest.ncertbooks.result;

import android.os.Bundle;

import latest.rdsharmasolution.R;

import letest.ncertbooks.BrowserActivity;
import letest.ncertbooks.result.utils.SharedPrefUtil;
import letest.ncertbooks.utils.AppConstant;

/**
 * The page of the board category given as "board_category_id", on the board host setting.
 */
public class ContentActivity extends BrowserActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // For example, host setting "h/" and id "7" give "h/board/7".
        getIntent().putExtra(AppConstant.URL, SharedPrefUtil.getBoardHostName() + "board/"
                + getIntent().getStringExtra(AppConstant.Notification.BOARD_CATEGORY_ID));
        getIntent().putExtra(AppConstant.NAME, getString(R.string.title_board_result));
        super.onCreate(savedInstanceState);
    }
}
