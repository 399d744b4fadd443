package com.telnorio.churchplus.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.ui.fragment.MyBibleMenuFragment;

/**
 * Opens the Bible reader at the passage of an article ("code", "chapter", "name_cn"), titled with
 * the article name ("article").
 */
public class MySpiritualArticleBible extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_spiritual_article_bible);
        // Only on first creation; after a recreate the fragment manager restores the fragment, and
        // a second replace would rebuild it.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, MyBibleMenuFragment.newInstance("Sunday", getIntent().getStringExtra("article"), null, null,
                    getIntent().getStringExtra("code"), getIntent().getStringExtra("chapter"), getIntent().getStringExtra("name_cn"))).commit();
    }
}
