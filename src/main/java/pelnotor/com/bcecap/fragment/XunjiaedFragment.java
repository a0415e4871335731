/*
 * A support-library Fragment that only inflates fragment_xunjiaed, passing false so the fragment
 * manager attaches the view itself.
 */
package pelnotor.com.bcecap.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pelnotor.com.bcecap.R;

public class XunjiaedFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_xunjiaed, container, false);
    }
}
