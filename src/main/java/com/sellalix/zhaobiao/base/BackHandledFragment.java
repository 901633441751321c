package com.sellalix.zhaobiao.base;

import com.sellalix.zhaobiao.expand.BackHandledInterface;

/**
 * A fragment that gets the back key before its host: on start it tells a host that implements
 * BackHandledInterface that it is the selected one, and the host asks onBackPressed() first.
 */
public abstract class BackHandledFragment extends BaseFragment {

    /**
     * @return true when the fragment used the back press itself
     */
    public abstract boolean onBackPressed();

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof BackHandledInterface) {
            ((BackHandledInterface) getActivity()).setSelectedFragment(this);
        }
    }
}
