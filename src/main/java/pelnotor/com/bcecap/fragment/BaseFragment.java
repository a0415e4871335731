/*
 * Base for the app's fragments: onAttach keeps the context in c, and onCreateView inflates the
 * getContentResourseId layout, binds annotated views with ButterKnife and then calls init.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 基类：加载 getContentResourseId() 的布局，绑定控件后调用 init()
 */
public abstract class BaseFragment extends Fragment {

    protected Context c;
    protected Bundle savedInstanceState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        c = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        View view = inflater.inflate(getContentResourseId(), container, false);
        ButterKnife.bind(this, view);
        // init runs before onCreateView returns, so views a subclass looks up later in
        // onViewCreated are still unset during init.
        init();
        return view;
    }

    /**
     * 布局id
     */
    protected abstract int getContentResourseId();

    /**
     * 初始化（控件已绑定）
     */
    protected abstract void init();
}
