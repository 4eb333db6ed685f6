/*
 * Binds the activity_medical_records_info layout, a ConstraintLayout root, into one holder with a
 * final field for each of its fifteen required children. The children are RelativeLayout toolbar,
 * two TextView titles, two Buttons, a RecyclerView, four EditTexts, a RadioGroup with two
 * RadioButtons, an ImageView and a LinearLayout. Both inflate overloads inflate the layout and
 * hand it to bind, which can also be used on an existing view. bind resolves the children in a
 * fixed sequence and creates the holder only when every lookup succeeds; the first one that fails
 * stops it with an exception naming that id.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

/**
 * Every public field is non-null once construction succeeds, because the private constructor is
 * reached only from bind after all fifteen lookups have returned a view.
 */
public final class ActivityMedicalRecordsInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout back;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final Button medicalBtnAdd;

    @NonNull
    public final Button medicalBtnDel;

    @NonNull
    public final RecyclerView medicalRecyclerImg;

    @NonNull
    public final EditText mrEditAllergy;

    @NonNull
    public final EditText mrEditHistory;

    @NonNull
    public final EditText mrEditName;

    @NonNull
    public final EditText mrEditTreatment;

    @NonNull
    public final RadioButton mrRadioFemale;

    @NonNull
    public final RadioButton mrRadioMale;

    @NonNull
    public final RadioGroup mrRgSex;

    @NonNull
    public final TextView mrTextBirthday;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters arrive in the order bind resolves them and are stored unchanged; adding a view
     * means adding it here, as a field, and as a lookup in bind.
     */
    private ActivityMedicalRecordsInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout back, @NonNull ImageView imageView7,
            @NonNull Button medicalBtnAdd, @NonNull Button medicalBtnDel,
            @NonNull RecyclerView medicalRecyclerImg, @NonNull EditText mrEditAllergy,
            @NonNull EditText mrEditHistory, @NonNull EditText mrEditName,
            @NonNull EditText mrEditTreatment, @NonNull RadioButton mrRadioFemale,
            @NonNull RadioButton mrRadioMale, @NonNull RadioGroup mrRgSex,
            @NonNull TextView mrTextBirthday, @NonNull RelativeLayout toolbar,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.back = back;
        this.imageView7 = imageView7;
        this.medicalBtnAdd = medicalBtnAdd;
        this.medicalBtnDel = medicalBtnDel;
        this.medicalRecyclerImg = medicalRecyclerImg;
        this.mrEditAllergy = mrEditAllergy;
        this.mrEditHistory = mrEditHistory;
        this.mrEditName = mrEditName;
        this.mrEditTreatment = mrEditTreatment;
        this.mrRadioFemale = mrRadioFemale;
        this.mrRadioMale = mrRadioMale;
        this.mrRgSex = mrRgSex;
        this.mrTextBirthday = mrTextBirthday;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMedicalRecordsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so no container is involved and the root comes
        // back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMedicalRecordsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the attach step is done separately and only when
        // attachToParent is true. A true flag with a null parent makes parent.addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_medical_records_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMedicalRecordsInfoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns each failed lookup into a single jump to the throw below. id is
        // updated before every lookup, so after a break it still holds the id that was not found.
        missingId: {
            id = R.id.back;
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.medical_btn_add;
            Button medicalBtnAdd = ViewBindings.findChildViewById(rootView, id);
            if (medicalBtnAdd == null) {
                break missingId;
            }

            id = R.id.medical_btn_del;
            Button medicalBtnDel = ViewBindings.findChildViewById(rootView, id);
            if (medicalBtnDel == null) {
                break missingId;
            }

            id = R.id.medical_recycler_img;
            RecyclerView medicalRecyclerImg = ViewBindings.findChildViewById(rootView, id);
            if (medicalRecyclerImg == null) {
                break missingId;
            }

            id = R.id.mr_edit_allergy;
            EditText mrEditAllergy = ViewBindings.findChildViewById(rootView, id);
            if (mrEditAllergy == null) {
                break missingId;
            }

            id = R.id.mr_edit_history;
            EditText mrEditHistory = ViewBindings.findChildViewById(rootView, id);
            if (mrEditHistory == null) {
                break missingId;
            }

            id = R.id.mr_edit_name;
            EditText mrEditName = ViewBindings.findChildViewById(rootView, id);
            if (mrEditName == null) {
                break missingId;
            }

            id = R.id.mr_edit_treatment;
            EditText mrEditTreatment = ViewBindings.findChildViewById(rootView, id);
            if (mrEditTreatment == null) {
                break missingId;
            }

            id = R.id.mr_radio_female;
            RadioButton mrRadioFemale = ViewBindings.findChildViewById(rootView, id);
            if (mrRadioFemale == null) {
                break missingId;
            }

            id = R.id.mr_radio_male;
            RadioButton mrRadioMale = ViewBindings.findChildViewById(rootView, id);
            if (mrRadioMale == null) {
                break missingId;
            }

            // The group is looked up after its two radio buttons. The order only decides which
            // missing id is reported first when several are absent, because all three are
            // required.
            id = R.id.mr_rg_sex;
            RadioGroup mrRgSex = ViewBindings.findChildViewById(rootView, id);
            if (mrRgSex == null) {
                break missingId;
            }

            id = R.id.mr_text_birthday;
            TextView mrTextBirthday = ViewBindings.findChildViewById(rootView, id);
            if (mrTextBirthday == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting to ConstraintLayout means bind accepts only a root of that type; any other
            // root type raises a ClassCastException after all the children have been found.
            return new ActivityMedicalRecordsInfoBinding((ConstraintLayout) rootView, back,
                    imageView7, medicalBtnAdd, medicalBtnDel, medicalRecyclerImg, mrEditAllergy,
                    mrEditHistory, mrEditName, mrEditTreatment, mrRadioFemale, mrRadioMale,
                    mrRgSex, mrTextBirthday, toolbar, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // If the id is not known to these resources, it throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
