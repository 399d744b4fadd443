package com.telnorio.churchplus.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.ui.fragment.MySpiritualMaterialArticalFragment;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;

/**
 * Shows one article of a subscribed material; the article id arrives in the "id" extra and is
 * stored in PREF_ARTICLE_ID, where the article fragment's API reads it.
 */
public class MySpiritualMaterialAreticleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_spiritual_material_areticle);
        // Written before the fragment is created, since the fragment's API reads the article id
        // from this pref.
        Pref.setStringValue(this, Const.PREF_ARTICLE_ID, getIntent().getStringExtra("id"));
        // The fragment's back button pops "SMF2"; once the stack is empty the screen closes.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0)
                    finish();
            }
        });
        // Skipped on recreate, where the restored back stack already holds "SMF2".
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, MySpiritualMaterialArticalFragment.newInstance()).addToBackStack("SMF2").commit();
    }
}
