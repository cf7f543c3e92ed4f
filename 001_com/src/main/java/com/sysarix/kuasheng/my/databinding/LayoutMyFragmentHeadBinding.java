/*
 * Binds the layout_my_fragment_head view tree, a FrameLayout root holding twenty-two child views
 * for the employee name, department, position, job number, metal count and icons, head image and
 * frame, score area, edit entry and work status. Both inflate overloads end in bind. bind resolves
 * each child by id in declaration order and stops at the first one that is absent. Three of the
 * views are project widgets: MaskImageView, ScoreView and WorkStatusView. The layout's views under
 * those ids must be of those classes or their subclasses, or the assignment fails with
 * ClassCastException.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.scoreview.ScoreView;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;
import com.sysarix.kuasheng.my.R;

/**
 * 数据绑定
 */
public final class LayoutMyFragmentHeadBinding implements ViewBinding {
    /**
     * The root FrameLayout; bind casts the passed view to this type only after all 22 children
     * have been found.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up under id bk_iv. Like every field here it is final and set once in the constructor,
     * so a binding never switches to a different view later.
     */
    @NonNull
    public final ImageView bkIv;

    /**
     * 部门名称
     */
    @NonNull
    public final TextView departmentName;

    /**
     * 勋章数量
     */
    @NonNull
    public final TextView employeeMetalCount;

    /**
     * 勋章数量父控件
     */
    @NonNull
    public final FrameLayout employeeMetalCountParent;

    /**
     * 员工姓名
     */
    @NonNull
    public final TextView employeeName;

    /**
     * 员工姓名父控件
     */
    @NonNull
    public final LinearLayout employeeNameParent;

    /**
     * 头像容器
     */
    @NonNull
    public final ConstraintLayout flHeadView;

    /**
     * 头像
     */
    @NonNull
    public final MaskImageView headView;

    /**
     * A plain ImageView reference. This class only holds it, so any showing or hiding is left to
     * whoever uses the binding.
     */
    @NonNull
    public final ImageView ivMetalEmpty;

    @NonNull
    public final ImageView ivMetalLabel;

    /**
     * 岗位容器
     */
    @NonNull
    public final LinearLayout layoutPosition;

    /**
     * 我的积分容器
     */
    @NonNull
    public final LinearLayout llMyScore;

    /**
     * 勋章头像框
     */
    @NonNull
    public final ImageView metalHeadFrame;

    /**
     * 徽章父控件
     */
    @NonNull
    public final RelativeLayout metalLabelIconParent;

    /**
     * 更多编辑
     */
    @NonNull
    public final TextView moreEdit;

    /**
     * 岗位名称
     */
    @NonNull
    public final TextView positionName;

    /**
     * 中间布局
     */
    @NonNull
    public final RelativeLayout rlCenter;

    /**
     * 内容容器
     */
    @NonNull
    public final ConstraintLayout rlContent;

    /**
     * 分数布局
     */
    @NonNull
    public final ScoreView scoreView;

    /**
     * 工号
     */
    @NonNull
    public final TextView tvJobNumber;

    /**
     * 我的积分标签
     */
    @NonNull
    public final TextView tvMyScoreLabel;

    /**
     * 工作状态
     */
    @NonNull
    public final WorkStatusView viewWorkStatus;

    /**
     * Private, with one parameter per bound view in the same order bind passes them. Adding a view
     * means extending this list, the field set and the call in bind together.
     */
    private LayoutMyFragmentHeadBinding(@NonNull FrameLayout rootView, @NonNull ImageView bkIv,
                                        @NonNull TextView departmentName, @NonNull TextView employeeMetalCount,
                                        @NonNull FrameLayout employeeMetalCountParent, @NonNull TextView employeeName,
                                        @NonNull LinearLayout employeeNameParent, @NonNull ConstraintLayout flHeadView,
                                        @NonNull MaskImageView headView, @NonNull ImageView ivMetalEmpty,
                                        @NonNull ImageView ivMetalLabel, @NonNull LinearLayout layoutPosition,
                                        @NonNull LinearLayout llMyScore, @NonNull ImageView metalHeadFrame,
                                        @NonNull RelativeLayout metalLabelIconParent, @NonNull TextView moreEdit,
                                        @NonNull TextView positionName, @NonNull RelativeLayout rlCenter,
                                        @NonNull ConstraintLayout rlContent, @NonNull ScoreView scoreView,
                                        @NonNull TextView tvJobNumber, @NonNull TextView tvMyScoreLabel,
                                        @NonNull WorkStatusView viewWorkStatus) {
        this.rootView = rootView;
        this.bkIv = bkIv;
        this.departmentName = departmentName;
        this.employeeMetalCount = employeeMetalCount;
        this.employeeMetalCountParent = employeeMetalCountParent;
        this.employeeName = employeeName;
        this.employeeNameParent = employeeNameParent;
        this.flHeadView = flHeadView;
        this.headView = headView;
        this.ivMetalEmpty = ivMetalEmpty;
        this.ivMetalLabel = ivMetalLabel;
        this.layoutPosition = layoutPosition;
        this.llMyScore = llMyScore;
        this.metalHeadFrame = metalHeadFrame;
        this.metalLabelIconParent = metalLabelIconParent;
        this.moreEdit = moreEdit;
        this.positionName = positionName;
        this.rlCenter = rlCenter;
        this.rlContent = rlContent;
        this.scoreView = scoreView;
        this.tvJobNumber = tvJobNumber;
        this.tvMyScoreLabel = tvMyScoreLabel;
        this.viewWorkStatus = viewWorkStatus;
    }

    /**
     * The view a caller attaches or returns as its content; every child field sits beneath it.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMyFragmentHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no container layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMyFragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here, because attach is always
        // false; attachment happens in the next step.
        View root = inflater.inflate(R.layout.layout_my_fragment_head, parent, false);
        // Passing true with a null parent throws at addView, so callers that attach must supply a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view inflated elsewhere, as long as all 22 ids are present beneath rootView.
     */
    @NonNull
    public static LayoutMyFragmentHeadBinding bind(@NonNull View rootView) {
        // Holds the id currently being checked. Because it is updated before each lookup, after a
        // break it identifies exactly the view that was missing.
        int id;
        // Leaving this labeled block through break skips the return and lands on the exception, so
        // every failed check shares one error path.
        missingId:
        {
            // Lookups run top to bottom; if both bk_iv and departmentName were absent, only bk_iv
            // would be reported.
            id = R.id.bk_iv;
            ImageView bkIv = ViewBindings.findChildViewById(rootView, id);
            if (bkIv == null) {
                break missingId;
            }

            id = R.id.departmentName;
            TextView departmentName = ViewBindings.findChildViewById(rootView, id);
            if (departmentName == null) {
                break missingId;
            }

            id = R.id.employeeMetalCount;
            TextView employeeMetalCount = ViewBindings.findChildViewById(rootView, id);
            if (employeeMetalCount == null) {
                break missingId;
            }

            id = R.id.employeeMetalCountParent;
            FrameLayout employeeMetalCountParent = ViewBindings.findChildViewById(rootView, id);
            if (employeeMetalCountParent == null) {
                break missingId;
            }

            id = R.id.employeeName;
            TextView employeeName = ViewBindings.findChildViewById(rootView, id);
            if (employeeName == null) {
                break missingId;
            }

            id = R.id.employeeNameParent;
            LinearLayout employeeNameParent = ViewBindings.findChildViewById(rootView, id);
            if (employeeNameParent == null) {
                break missingId;
            }

            // The id fl_head_view maps to a ConstraintLayout field. The field type, not the id,
            // decides the cast, so a different container class under this id fails with
            // ClassCastException.
            id = R.id.fl_head_view;
            ConstraintLayout flHeadView = ViewBindings.findChildViewById(rootView, id);
            if (flHeadView == null) {
                break missingId;
            }

            // MaskImageView is a project widget; the view declared under headView must be that
            // class or a subclass for this assignment to succeed.
            id = R.id.headView;
            MaskImageView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.ivMetalEmpty;
            ImageView ivMetalEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivMetalEmpty == null) {
                break missingId;
            }

            id = R.id.ivMetalLabel;
            ImageView ivMetalLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivMetalLabel == null) {
                break missingId;
            }

            id = R.id.layoutPosition;
            LinearLayout layoutPosition = ViewBindings.findChildViewById(rootView, id);
            if (layoutPosition == null) {
                break missingId;
            }

            id = R.id.ll_my_score;
            LinearLayout llMyScore = ViewBindings.findChildViewById(rootView, id);
            if (llMyScore == null) {
                break missingId;
            }

            id = R.id.metalHeadFrame;
            ImageView metalHeadFrame = ViewBindings.findChildViewById(rootView, id);
            if (metalHeadFrame == null) {
                break missingId;
            }

            id = R.id.metalLabelIconParent;
            RelativeLayout metalLabelIconParent = ViewBindings.findChildViewById(rootView, id);
            if (metalLabelIconParent == null) {
                break missingId;
            }

            id = R.id.moreEdit;
            TextView moreEdit = ViewBindings.findChildViewById(rootView, id);
            if (moreEdit == null) {
                break missingId;
            }

            id = R.id.positionName;
            TextView positionName = ViewBindings.findChildViewById(rootView, id);
            if (positionName == null) {
                break missingId;
            }

            id = R.id.rl_Center;
            RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
            if (rlCenter == null) {
                break missingId;
            }

            id = R.id.rl_content;
            ConstraintLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            // ScoreView, and WorkStatusView below, follow the same rule as headView: the declared
            // class must match the field type.
            id = R.id.score_view;
            ScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
            if (scoreView == null) {
                break missingId;
            }

            id = R.id.tvJobNumber;
            TextView tvJobNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvJobNumber == null) {
                break missingId;
            }

            id = R.id.tv_my_score_label;
            TextView tvMyScoreLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMyScoreLabel == null) {
                break missingId;
            }

            // Last of the 22 checks. Getting past it means every reference is non-null, which
            // backs the NonNull annotations on the fields.
            id = R.id.view_work_status;
            WorkStatusView viewWorkStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewWorkStatus == null) {
                break missingId;
            }

            // The root cast to FrameLayout happens only here. A wrong root type therefore surfaces
            // as ClassCastException after all children were found, not as the missing-id error.
            return new LayoutMyFragmentHeadBinding((FrameLayout) rootView, bkIv, departmentName,
                    employeeMetalCount, employeeMetalCountParent, employeeName, employeeNameParent, flHeadView,
                    headView, ivMetalEmpty, ivMetalLabel, layoutPosition, llMyScore, metalHeadFrame,
                    metalLabelIconParent, moreEdit, positionName, rlCenter, rlContent, scoreView, tvJobNumber,
                    tvMyScoreLabel, viewWorkStatus);
        }
        // For example, a layout without tvJobNumber leaves id equal to R.id.tvJobNumber, whose
        // resource name goes into the message; the lookups after it are never attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
