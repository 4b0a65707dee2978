/*
 * Connects GuildLeadFragment's onViewClicked handler to its five clickable views and later
 * detaches it. The constructor finds each required view by id inside source, keeps it in a field
 * and gives it a DebouncingOnClickListener that passes the clicked view to target.onViewClicked,
 * so the fragment tells the views apart by id. unbind may run only once: it clears the target,
 * then removes every listener and view reference, and a second call throws IllegalStateException.
 */
package com.allavex.guild.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.guild.R;

public class GuildLeadFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private GuildLeadFragment target;

    /**
     * Each view is kept so that unbind can remove the listener it was given.
     */
    private View view2131492942;
    private View view2131492944;
    private View view2131492997;
    private View view2131492998;
    private View view2131493207;

    @UiThread
    public GuildLeadFragment_ViewBinding(GuildLeadFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is not inside source; the string describes this binding
        // in the error it raises.
        view = Utils.findRequiredView(source, R.id.cv_create_guild, "method 'onViewClicked'");
        view2131492942 = view;
        // The debouncing listener drops clicks that arrive while an earlier one is still being
        // handled, so a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_join_guild, "method 'onViewClicked'");
        view2131492944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_leader_welfare, "method 'onViewClicked'");
        view2131492997 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_member_welfare, "method 'onViewClicked'");
        view2131492998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_what_is_guild, "method 'onViewClicked'");
        view2131493207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first releases this object's reference to the fragment and marks the
        // binding as already used.
        target = null;

        // The anonymous listeners capture the constructor's target parameter, so they keep the
        // fragment reachable until they are removed from the views here.
        view2131492942.setOnClickListener(null);
        view2131492942 = null;
        view2131492944.setOnClickListener(null);
        view2131492944 = null;
        view2131492997.setOnClickListener(null);
        view2131492997 = null;
        view2131492998.setOnClickListener(null);
        view2131492998 = null;
        view2131493207.setOnClickListener(null);
        view2131493207 = null;
    }
}
