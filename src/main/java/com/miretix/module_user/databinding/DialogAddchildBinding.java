/*
 * Binds the dialog_addchild layout, a RelativeLayout root, to six required children: two Buttons,
 * a LinearLayout, a TextView and two EditTexts. Both inflate overloads inflate the layout and pass
 * it to bind, which also accepts an already inflated view. bind looks up each child by id in a
 * fixed order and creates the holder only if none is missing. Otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class DialogAddchildBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btAdd;

    @NonNull
    public final Button btCancel;

    @NonNull
    public final LinearLayout dialogTipsLine;

    @NonNull
    public final TextView dialogTipsTxtTitle;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etRemark;

    /**
     * Private, so instances come only from bind, which guarantees that every argument is a
     * non-null view found under the root.
     */
    private DialogAddchildBinding(@NonNull RelativeLayout rootView, @NonNull Button btAdd,
            @NonNull Button btCancel, @NonNull LinearLayout dialogTipsLine,
            @NonNull TextView dialogTipsTxtTitle, @NonNull EditText etName,
            @NonNull EditText etRemark) {
        this.rootView = rootView;
        this.btAdd = btAdd;
        this.btCancel = btCancel;
        this.dialogTipsLine = dialogTipsLine;
        this.dialogTipsTxtTitle = dialogTipsTxtTitle;
        this.etName = etName;
        this.etRemark = etRemark;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddchildBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, returning the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddchildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params because attachToRoot is false, so attaching
        // depends solely on attachToParent. Setting that flag with a null parent throws a
        // NullPointerException at parent.addView.
        View root = inflater.inflate(R.layout.dialog_addchild, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddchildBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so the throw below reports exactly the view that was
        // not found. For example, if bt_add and bt_cancel resolve but dialog_tips_line does not,
        // the message names dialog_tips_line.
        missingId: {
            id = R.id.bt_add;
            Button btAdd = ViewBindings.findChildViewById(rootView, id);
            if (btAdd == null) {
                break missingId;
            }

            id = R.id.bt_cancel;
            Button btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.dialog_tips_line;
            LinearLayout dialogTipsLine = ViewBindings.findChildViewById(rootView, id);
            if (dialogTipsLine == null) {
                break missingId;
            }

            id = R.id.dialog_tips_txt_title;
            TextView dialogTipsTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTipsTxtTitle == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_remark;
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root and throws a ClassCastException for any other
            // type, even after all six children were found.
            return new DialogAddchildBinding((RelativeLayout) rootView, btAdd, btCancel,
                    dialogTipsLine, dialogTipsTxtTitle, etName, etRemark);
        }
        // Turns the numeric id into its resource name for the message; getResourceName throws
        // Resources.NotFoundException instead if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
