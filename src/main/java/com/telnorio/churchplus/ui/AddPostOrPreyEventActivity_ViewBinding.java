/*
 * Connects the activity's views to its fields and click handler through ButterKnife. Each id is
 * looked up in the source view (the window's decor view when built from the activity alone), cast
 * to the field's type and assigned. Each of the seven clickable views gets a debouncing listener
 * that forwards to onViewClicked, and those views are kept so that unbind can detach their
 * listeners. unbind clears everything once; a second call throws.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddPostOrPreyEventActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to detect a repeated call.
     */
    private AddPostOrPreyEventActivity target;

    /**
     * These references let unbind remove the listeners even after the activity's own fields have
     * been cleared.
     */
    private View txtCancelView;
    private View llPostTypeView;
    private View llAddImageView;
    private View txtConfirmView;
    private View profileImageView;
    private View rlActivtiyDateView;
    private View tbParticipantView;

    /**
     * Uses the decor view, so the layout must already be set; the activity calls ButterKnife.bind
     * after setContentView for this reason.
     */
    public AddPostOrPreyEventActivity_ViewBinding(AddPostOrPreyEventActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddPostOrPreyEventActivity_ViewBinding(final AddPostOrPreyEventActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description names the
        // field and method so the error message can identify them.
        view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onViewClicked'");
        // castView throws if the view found is not a TextView, instead of failing later at use.
        target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
        txtCancelView = view;
        // The debouncing listener ignores further clicks until it re-enables itself after the
        // current one, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.llPostType, "field 'llPostType' and method 'onViewClicked'");
        target.llPostType = Utils.castView(view, R.id.llPostType, "field 'llPostType'", LinearLayout.class);
        llPostTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
        target.txtSelectImage = Utils.findRequiredViewAsType(source, R.id.txtSelectImage, "field 'txtSelectImage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llAddImage, "field 'llAddImage' and method 'onViewClicked'");
        target.llAddImage = Utils.castView(view, R.id.llAddImage, "field 'llAddImage'", LinearLayout.class);
        llAddImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtConfirm, "field 'txtConfirm' and method 'onViewClicked'");
        target.txtConfirm = Utils.castView(view, R.id.txtConfirm, "field 'txtConfirm'", TextView.class);
        txtConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtPostType = Utils.findRequiredViewAsType(source, R.id.txtPostType, "field 'txtPostType'", TextView.class);
        // The profile_image id fills the profileImage field and also forwards its clicks, so
        // tapping the preview reopens the image menu.
        view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onViewClicked'");
        target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
        profileImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewDate is bound as a plain View, so no cast is done.
        target.viewDate = Utils.findRequiredView(source, R.id.viewDate, "field 'viewDate'");
        view = Utils.findRequiredView(source, R.id.rlActivtiyDate, "field 'rlActivtiyDate' and method 'onViewClicked'");
        target.rlActivtiyDate = Utils.castView(view, R.id.rlActivtiyDate, "field 'rlActivtiyDate'", RelativeLayout.class);
        rlActivtiyDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtActivityDate = Utils.findRequiredViewAsType(source, R.id.txtActivityDate, "field 'txtActivityDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tbParticipant, "field 'tbParticipant' and method 'onViewClicked'");
        target.tbParticipant = Utils.castView(view, R.id.tbParticipant, "field 'tbParticipant'", ToggleButton.class);
        tbParticipantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlToggle = Utils.findRequiredViewAsType(source, R.id.rlToggle, "field 'rlToggle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AddPostOrPreyEventActivity target = this.target;
        // Guards against a second unbind, since the target has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's bound fields are all null, and any later use of them in the
        // activity would throw.
        target.txtCancel = null;
        target.toolbar = null;
        target.llPostType = null;
        target.etRealName = null;
        target.etTitle = null;
        target.etComment = null;
        target.txtSelectImage = null;
        target.llAddImage = null;
        target.txtConfirm = null;
        target.txtPostType = null;
        target.profileImage = null;
        target.viewDate = null;
        target.rlActivtiyDate = null;
        target.txtActivityDate = null;
        target.tbParticipant = null;
        target.rlToggle = null;

        // Listeners are removed through the saved views, not through the activity's fields, which
        // are already null at this point.
        txtCancelView.setOnClickListener(null);
        txtCancelView = null;
        llPostTypeView.setOnClickListener(null);
        llPostTypeView = null;
        llAddImageView.setOnClickListener(null);
        llAddImageView = null;
        txtConfirmView.setOnClickListener(null);
        txtConfirmView = null;
        profileImageView.setOnClickListener(null);
        profileImageView = null;
        rlActivtiyDateView.setOnClickListener(null);
        rlActivtiyDateView = null;
        tbParticipantView.setOnClickListener(null);
        tbParticipantView = null;
    }
}
