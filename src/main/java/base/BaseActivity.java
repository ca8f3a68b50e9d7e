package base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dorridex.faceart.R;

/**
 * Base of the app's screens: sets the layout from getLayoutId (or getLayoutResId), then runs the
 * view hook and initData. Screens name their view hook initView, initViews or setupViews, and
 * their click hook onViewClick, onViewClicked, onViewIdClick or onClick(int); each is called here.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Text of a screen's own title bar: the activity's label. Screens call it getTitleText or
     * getPageTitle.
     */
    public CharSequence getTitleText() {
        return getTitle();
    }

    public CharSequence getPageTitle() {
        return getTitleText();
    }

    /**
     * Screens without ads return false.
     */
    public boolean shouldShowAd() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initView();
        initViews();
        setupViews();
        initData(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        onViewClick(id);
        onViewClicked(id);
        onViewIdClick(id);
        onClick(id);
    }

    public void onViewClick(int id) {
    }

    public void onViewClicked(int id) {
    }

    public void onViewIdClick(int id) {
    }

    public void onClick(int id) {
    }

    /**
     * The loading and load-failure views are optional parts of a screen's layout.
     */
    public void showLoading() {
        setVisible(R.id.fl_progressBar, View.VISIBLE);
    }

    public void hideLoading() {
        setVisible(R.id.fl_progressBar, View.GONE);
    }

    public void hideLoadFail() {
        setVisible(R.id.tvReload, View.GONE);
    }

    private void setVisible(int id, int visibility) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
