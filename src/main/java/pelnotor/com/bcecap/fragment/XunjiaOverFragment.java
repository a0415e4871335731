/*
 * Fragment that only inflates fragment_xunjia_over and returns that view.
 */
package pelnotor.com.bcecap.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pelnotor.com.bcecap.R;

public class XunjiaOverFragment extends Fragment {
    public XunjiaOverFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_xunjia_over, container, false);

        return view;
    }
}
