package com.telnorio.churchplus.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows getLayoutResource() and swaps fragments in getContainerId(); fragments set the toolbar
 * style through the two abstract methods.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    public abstract void setToolbarBackTitleStyle(String title);

    public abstract void setToolbarHomeStyle();

    protected abstract int getContainerId();

    protected abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContainerId must name a view in this layout, or replace and replaceHide have nowhere
        // to put fragments.
        setContentView(getLayoutResource());
    }

    public void replace(Fragment fragment, boolean addToBackStack) {
        // Removes whatever fragment is in the container; with the back stack, going back restores
        // it.
        commit(getSupportFragmentManager().beginTransaction().replace(getContainerId(), fragment), addToBackStack);
    }

    /**
     * Hides the fragment now shown in the container and adds fragment over it, so going back shows
     * the hidden one again.
     */
    public void replaceHide(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment current = getSupportFragmentManager().findFragmentById(getContainerId());
        if (current != null)
            transaction.hide(current);
        commit(transaction.add(getContainerId(), fragment), addToBackStack);
    }

    private void commit(FragmentTransaction transaction, boolean addToBackStack) {
        // A null name adds this transaction unnamed, so back undoes only this step.
        if (addToBackStack)
            transaction.addToBackStack(null);
        // commit throws if called after the activity has saved its state.
        transaction.commit();
    }
}
