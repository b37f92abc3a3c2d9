package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class AddTask extends Activity {

    TextView tvMonday_AT, tvTuesday_AT, tvWednesday_AT, tvThursday_AT, tvFriday_AT, tvSaturday_AT, tvSunday_AT,
            tvUnitPicked_AT;

    EditText etInputUnitTask_AT;

    SharedPreferences sharedpreferences;

    AlertDialog alertDialog1, alertDialog2;


    /**
     * Sort direction passed to sortByNamesUnit whenever the picker is rebuilt after an edit.
     */
    int iAscending = 1; // indikator daftar nama Unit dalam list, Unit urut
    // indikator daftar Unit dalam list
    // 0: Task, 1: Add List, 2: Edit List
    int iUnitPick_Task_AddList_EditList = 0;

    TextView tvUnitPicked_puali,tvUnitList_puali;
    EditText etInputUnitTask_puali;

    /**
     * Resets all seven weekday labels to the unselected grey, so that only the chosen day is
     * highlighted afterwards.
     */
    private void clearDaysColor(){
        tvMonday_AT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvTuesday_AT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvWednesday_AT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvThursday_AT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvFriday_AT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvSaturday_AT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvSunday_AT.setBackgroundColor(Color.parseColor("#D0D0D0"));
    }



    /**
     * Builds the unit picker dialog with one row per stored unit ("Unit0".."UnitN-1", count under
     * "Jlh Unit"), ordered by ints_forEditUnit. Tapping a name writes it to the target chosen by
     * iUnitPick_Task_AddList_EditList. The dialog is kept in alertDialog1 so nested pop-ups can
     * close it.
     */
    private void popUpUnit(int[] ints_forEditUnit) {

        // this is the alert dialog box
        View dialogView = LayoutInflater.from(AddTask.this).inflate(R.layout.pop_up_kategori, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(AddTask.this);
        builder.setView(dialogView);

        final int aridButton = 810000;

        final LinearLayout llList_puk = (LinearLayout) dialogView.findViewById(R.id.llList_puk);

        ImageButton ibBack_puk = (ImageButton) dialogView.findViewById(R.id.ibBack_puk);
        ibBack_puk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes through the alertDialog1 field rather than a local, so it targets the
                // latest picker opened.
                alertDialog1.dismiss();
            }
        });

        // == TextView Kategori ==

        TextView tvKategori_AA = (TextView) dialogView.findViewById(R.id.tvKategori_AA);
        setTextViewSize25(tvKategori_AA);
        tvKategori_AA.setText("Satuan");

        // == Daftar Unit

        //get the highest len of all units
        String string_ButtonAddTitle = "88";
        int unitListNr = sharedpreferences.getInt("Jlh Unit", 0);
        int int_charNr = 0;

        // Finds the longest stored unit name. A missing key counts as "jam", so it has length 3.
        // With an empty list the result stays 0.
        for (int i = 0; i < unitListNr; i++) {
            int int_thisCharNr = sharedpreferences.getString("Unit" + i, "jam").length();
            if (i == 0) {
                int_charNr = int_thisCharNr;
            }

            if (int_thisCharNr > int_charNr) {
                int_charNr = int_thisCharNr;
            }
        }

        // Pads the "88" base with one "8" per character of the longest name. A longest name of 3
        // gives "88888".
        for (int i = 0; i < int_charNr; i++) {
            string_ButtonAddTitle = string_ButtonAddTitle + "8";
        }
        // ===================

        RelativeLayout[] rl_LLList_AMU = new RelativeLayout[unitListNr];
        ImageButton[] btDelete = new ImageButton[unitListNr];
        ImageButton[] btEdit = new ImageButton[unitListNr];
        TextView[] tvUnitName = new TextView[unitListNr];// change Button into TextView

        RelativeLayout.LayoutParams[] lpRLParams_LLList_AMU2_TV = new RelativeLayout.LayoutParams[unitListNr];
        RelativeLayout.LayoutParams[] rl_lpButtonParams = new RelativeLayout.LayoutParams[unitListNr];
        int buttonNr = aridButton;// for setting id button

        // Kategori sortByNames
        int unitNr,unitListNr2 = sharedpreferences.getInt("Jlh Unit", 0);

        for (int i = 0; i < unitListNr2; i++) {

            // ints_forEditUnit lists unit indices in display order. It must hold at least "Jlh
            // Unit" entries, and each entry must lie in 0..count-1, because it indexes the per-row
            // arrays below.
            unitNr = ints_forEditUnit[i];

            // The listener runs after the loop ends, so it needs a final copy of this row's index.
            final int final_unitNr = unitNr;

            String unitName = sharedpreferences.getString("Unit" + unitNr, "");

            rl_LLList_AMU[unitNr] = new RelativeLayout(AddTask.this);
            rl_LLList_AMU[unitNr].setPadding(0, 0, 0, dpAnySize_to_int(5));
            rl_LLList_AMU[unitNr].setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // change Button into TextView
            tvUnitName[unitNr] = new Button(AddTask.this);
            tvUnitName[unitNr] = new TextView(AddTask.this);
            // Row ids come in blocks of three from 810000: name, then edit, then delete. The
            // second row, for example, gets 810003, 810004 and 810005. The ids are set before any
            // layout rule refers to them, because RelativeLayout resolves ALIGN_TOP and LEFT_OF by
            // id.
            tvUnitName[unitNr].setId(buttonNr);
            buttonNr++;

            btEdit[unitNr] = new ImageButton(AddTask.this);
            btEdit[unitNr].setId(buttonNr);
            buttonNr++;

            btDelete[unitNr] = new ImageButton(AddTask.this);
            btDelete[unitNr].setId(buttonNr);
            buttonNr++;

            RelativeLayout.LayoutParams paramsBtVier = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // delete
            btDelete[unitNr].setImageResource(R.drawable.ic_delete);
            btDelete[unitNr].setBackgroundColor(Color.parseColor("#00574B"));
            // A saved "Colour" string overrides the default tint. It must be a value
            // Color.parseColor accepts, or parsing throws.
            if (sharedpreferences.contains("Colour"))
                btDelete[unitNr].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btDelete[unitNr].setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
            paramsBtVier.setMargins(dpAnySize_to_int(5), 0, 0, 0);
            // Delete is pinned to the right edge. Edit sits LEFT_OF delete, and the name fills
            // LEFT_OF edit, so the name width shrinks to fit both icons.
            paramsBtVier.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Aligning top and bottom to the name view makes the icon as tall as the text row,
            // including the name's 5dp padding.
            paramsBtVier.addRule(RelativeLayout.ALIGN_TOP, tvUnitName[unitNr].getId());
            paramsBtVier.addRule(RelativeLayout.ALIGN_BOTTOM, tvUnitName[unitNr].getId());

            btDelete[unitNr].setLayoutParams(paramsBtVier);
            btDelete[unitNr].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpDeleteUnit(final_unitNr);
                }
            });

            // edit
            btEdit[unitNr].setImageResource(R.drawable.ic_edit);
            btEdit[unitNr].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour"))
                btEdit[unitNr].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btEdit[unitNr].setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);

            paramsBtVier = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            paramsBtVier.addRule(RelativeLayout.ALIGN_TOP, tvUnitName[unitNr].getId());
            paramsBtVier.addRule(RelativeLayout.ALIGN_BOTTOM, tvUnitName[unitNr].getId());
            paramsBtVier.addRule(RelativeLayout.LEFT_OF, btDelete[unitNr].getId());
            paramsBtVier.setMargins(dpAnySize_to_int(5), 0, 0, 0);

            btEdit[unitNr].setLayoutParams(paramsBtVier);
            btEdit[unitNr].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpEditUnit(final_unitNr);
                }
            });

            tvUnitName[unitNr].setText(unitName);
            setTextViewSize(tvUnitName[unitNr]);
            tvUnitName[unitNr].setTextColor(Color.parseColor("#FFFFFF"));
            tvUnitName[unitNr].setAllCaps(false);
            tvUnitName[unitNr].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour"))
                tvUnitName[unitNr].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            tvUnitName[unitNr].setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5),
                    dpAnySize_to_int(5));

            rl_lpButtonParams[unitNr] = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rl_lpButtonParams[unitNr].addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rl_lpButtonParams[unitNr].removeRule(RelativeLayout.LEFT_OF);
            // The name takes all space up to the edit icon. MATCH_PARENT width is bounded by the
            // LEFT_OF rule.
            rl_lpButtonParams[unitNr].addRule(RelativeLayout.LEFT_OF, btEdit[unitNr].getId());

            tvUnitName[unitNr].setLayoutParams(rl_lpButtonParams[unitNr]);

            tvUnitName[unitNr].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Mode 0 fills the task's own unit field and enables its amount input. Modes 1
                    // and 2 both write into the list pop-up's unit label.
                    if (iUnitPick_Task_AddList_EditList == 0) {
                        tvUnitPicked_AT.setText(tvUnitName[final_unitNr].getText().toString());
                        etInputUnitTask_AT.setEnabled(true);
                    } else if (iUnitPick_Task_AddList_EditList == 1) {
                        tvUnitList_puali.setText(tvUnitName[final_unitNr].getText().toString());
                    } else if (iUnitPick_Task_AddList_EditList == 2) {
                        tvUnitList_puali.setText(tvUnitName[final_unitNr].getText().toString());
                    }

                    // Closes through the field, so this acts on whichever picker dialog was
                    // created most recently.
                    alertDialog1.dismiss();
                }
            });

            rl_LLList_AMU[unitNr].addView(tvUnitName[unitNr]);
            rl_LLList_AMU[unitNr].addView(btEdit[unitNr]);
            rl_LLList_AMU[unitNr].addView(btDelete[unitNr]);

            llList_puk.addView(rl_LLList_AMU[unitNr]);
        }

        RelativeLayout rlAddKategori_puk = (RelativeLayout) dialogView.findViewById(R.id.rlAddKategori_puk);
        rlAddKategori_puk.setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5),
                dpAnySize_to_int(5));

        RelativeLayout.LayoutParams rllpAddList = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rllpAddList.setMargins(dpAnySize_to_int(5), dpAnySize_to_int(5), 0, dpAnySize_to_int(5));
        rlAddKategori_puk.setLayoutParams(rllpAddList);
        rlAddKategori_puk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the add-unit pop-up on top of this list. The list stays open until that
                // flow closes it.
                popUpTambahUnit();
            }
        });

        TextView tvAdd_puk = (TextView) dialogView.findViewById(R.id.tvAdd_puk);
        setTextViewSize(tvAdd_puk);
        tvAdd_puk.setText("Tambah");

        // == End Tambah Daftar

        alertDialog1 = builder.create();
        alertDialog1.show();

    }

    /**
     * Same picker as popUpUnit, but a chosen name always goes to tvUnitPicked_puali and enables
     * etInputUnitTask_puali. The edit, delete and add actions use the _puali variants. It also
     * stores itself in alertDialog1.
     */
    private void popUpUnit_puali(int[] ints_forEditUnit) {

        // this is the alert dialog box
        View dialogView = LayoutInflater.from(AddTask.this).inflate(R.layout.pop_up_kategori, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(AddTask.this);
        builder.setView(dialogView);

        final int aridButton = 810000;

        final LinearLayout llList_puk = (LinearLayout) dialogView.findViewById(R.id.llList_puk);

        ImageButton ibBack_puk = (ImageButton) dialogView.findViewById(R.id.ibBack_puk);
        ibBack_puk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
            }
        });

        // == TextView Kategori ==

        TextView tvKategori_AA = (TextView) dialogView.findViewById(R.id.tvKategori_AA);
        setTextViewSize25(tvKategori_AA);
        tvKategori_AA.setText("Satuan");

        // == Daftar Unit

        //get the highest len of all units
        String string_ButtonAddTitle = "88";
        int unitListNr = sharedpreferences.getInt("Jlh Unit", 0);
        int int_charNr = 0;

        for (int i = 0; i < unitListNr; i++) {
            int int_thisCharNr = sharedpreferences.getString("Unit" + i, "jam").length();
            if (i == 0) {
                int_charNr = int_thisCharNr;
            }

            if (int_thisCharNr > int_charNr) {
                int_charNr = int_thisCharNr;
            }
        }

        for (int i = 0; i < int_charNr; i++) {
            string_ButtonAddTitle = string_ButtonAddTitle + "8";
        }
        // ===================

        RelativeLayout[] rl_LLList_AMU = new RelativeLayout[unitListNr];
        ImageButton[] btDelete = new ImageButton[unitListNr];
        ImageButton[] btEdit = new ImageButton[unitListNr];
        TextView[] tvUnitName = new TextView[unitListNr];// change Button into TextView

        RelativeLayout.LayoutParams[] lpRLParams_LLList_AMU2_TV = new RelativeLayout.LayoutParams[unitListNr];
        RelativeLayout.LayoutParams[] rl_lpButtonParams = new RelativeLayout.LayoutParams[unitListNr];
        int buttonNr = aridButton;// for setting id button

        // Kategori sortByNames
        int unitNr,unitListNr2 = sharedpreferences.getInt("Jlh Unit", 0);

        for (int i = 0; i < unitListNr2; i++) {

            // Same rule as popUpUnit: the entries must cover every stored unit and stay within
            // 0..count-1.
            unitNr = ints_forEditUnit[i];

            final int final_unitNr = unitNr;

            String unitName = sharedpreferences.getString("Unit" + unitNr, "");

            rl_LLList_AMU[unitNr] = new RelativeLayout(AddTask.this);
            rl_LLList_AMU[unitNr].setPadding(0, 0, 0, dpAnySize_to_int(5));
            rl_LLList_AMU[unitNr].setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // change Button into TextView
            tvUnitName[unitNr] = new Button(AddTask.this);
            tvUnitName[unitNr] = new TextView(AddTask.this);
            // Ids start at 810000 in blocks of three per row. This matches popUpUnit, so only one
            // of the two pickers should be open at a time.
            tvUnitName[unitNr].setId(buttonNr);
            buttonNr++;

            btEdit[unitNr] = new ImageButton(AddTask.this);
            btEdit[unitNr].setId(buttonNr);
            buttonNr++;

            btDelete[unitNr] = new ImageButton(AddTask.this);
            btDelete[unitNr].setId(buttonNr);
            buttonNr++;

            RelativeLayout.LayoutParams paramsBtVier = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // delete
            btDelete[unitNr].setImageResource(R.drawable.ic_delete);
            btDelete[unitNr].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour"))
                btDelete[unitNr].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btDelete[unitNr].setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
            paramsBtVier.setMargins(dpAnySize_to_int(5), 0, 0, 0);
            paramsBtVier.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            paramsBtVier.addRule(RelativeLayout.ALIGN_TOP, tvUnitName[unitNr].getId());
            paramsBtVier.addRule(RelativeLayout.ALIGN_BOTTOM, tvUnitName[unitNr].getId());

            btDelete[unitNr].setLayoutParams(paramsBtVier);
            btDelete[unitNr].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpDeleteUnit_puali(final_unitNr);
                }
            });

            // edit
            btEdit[unitNr].setImageResource(R.drawable.ic_edit);
            btEdit[unitNr].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour"))
                btEdit[unitNr].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btEdit[unitNr].setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);

            paramsBtVier = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            paramsBtVier.addRule(RelativeLayout.ALIGN_TOP, tvUnitName[unitNr].getId());
            paramsBtVier.addRule(RelativeLayout.ALIGN_BOTTOM, tvUnitName[unitNr].getId());
            paramsBtVier.addRule(RelativeLayout.LEFT_OF, btDelete[unitNr].getId());
            paramsBtVier.setMargins(dpAnySize_to_int(5), 0, 0, 0);

            btEdit[unitNr].setLayoutParams(paramsBtVier);
            btEdit[unitNr].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpEditUnit_puali(final_unitNr);
                }
            });

            tvUnitName[unitNr].setText(unitName);
            setTextViewSize(tvUnitName[unitNr]);
            tvUnitName[unitNr].setTextColor(Color.parseColor("#FFFFFF"));
            tvUnitName[unitNr].setAllCaps(false);
            tvUnitName[unitNr].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour"))
                tvUnitName[unitNr].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            tvUnitName[unitNr].setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5),
                    dpAnySize_to_int(5));

            rl_lpButtonParams[unitNr] = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rl_lpButtonParams[unitNr].addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rl_lpButtonParams[unitNr].removeRule(RelativeLayout.LEFT_OF);
            rl_lpButtonParams[unitNr].addRule(RelativeLayout.LEFT_OF, btEdit[unitNr].getId());

            tvUnitName[unitNr].setLayoutParams(rl_lpButtonParams[unitNr]);

            tvUnitName[unitNr].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Ignores iUnitPick_Task_AddList_EditList. This picker always feeds the list
                    // pop-up's own fields.
                    tvUnitPicked_puali.setText(tvUnitName[final_unitNr].getText().toString());

                    etInputUnitTask_puali.setEnabled(true);

                    alertDialog1.dismiss();
                }
            });

            rl_LLList_AMU[unitNr].addView(tvUnitName[unitNr]);
            rl_LLList_AMU[unitNr].addView(btEdit[unitNr]);
            rl_LLList_AMU[unitNr].addView(btDelete[unitNr]);

            llList_puk.addView(rl_LLList_AMU[unitNr]);
        }

        RelativeLayout rlAddKategori_puk = (RelativeLayout) dialogView.findViewById(R.id.rlAddKategori_puk);
        rlAddKategori_puk.setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5),
                dpAnySize_to_int(5));

        RelativeLayout.LayoutParams rllpAddList = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rllpAddList.setMargins(dpAnySize_to_int(5), dpAnySize_to_int(5), 0, dpAnySize_to_int(5));
        rlAddKategori_puk.setLayoutParams(rllpAddList);
        rlAddKategori_puk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popUpTambahUnit_puali();
            }
        });

        TextView tvAdd_puk = (TextView) dialogView.findViewById(R.id.tvAdd_puk);
        setTextViewSize(tvAdd_puk);
        tvAdd_puk.setText("Tambah");

        // == End Tambah Daftar

        alertDialog1 = builder.create();
        alertDialog1.show();

    }

    /**
     * Renames the stored unit at index unitNr. The name is rejected if it is empty, already used
     * (ignoring case), or equal to "jam" or "menit". On success it saves, closes both dialogs and
     * reopens a freshly sorted picker.
     */
    private void popUpEditUnit(int unitNr) {
        View dialogView = LayoutInflater.from(AddTask.this).inflate(R.layout.pop_up_edit_kategori, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(AddTask.this);
        builder.setView(dialogView);

        // == RelativeLayout puek parent ==
        RelativeLayout rlParent_puek = (RelativeLayout) dialogView.findViewById(R.id.rlParent_puek);
        rlParent_puek.setPadding(0, dpAnySize_to_int(20), 0, dpAnySize_to_int(10));

        RelativeLayout.LayoutParams puekParentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        puekParentParams.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);

        rlParent_puek.setLayoutParams(puekParentParams);

        // == RelativeLayout puek child ==
        TextView tv_puek = (TextView) dialogView.findViewById(R.id.tv_puek);
        tv_puek.setText(" ");
        setTextViewSize(tv_puek);
        tv_puek.setPadding(0, 0, 0, dpAnySize_to_int(5));

        final EditText et_puek = (EditText) dialogView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);

        // == RelativeLayout puek bt ==
        LinearLayout llBt_puek = (LinearLayout) dialogView.findViewById(R.id.llBt_puek);
        llBt_puek.setPadding(0, dpAnySize_to_int(20), 0, 0);

        Button btCancel_puek = (Button) dialogView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCancel_puek);
        LinearLayout.LayoutParams lpBt1 = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        lpBt1.setMargins(0, 0, dpAnySize_to_int(3), 0);
        btCancel_puek.setLayoutParams(lpBt1);

        Button btOk_puek = (Button) dialogView.findViewById(R.id.btOk_puek);
        setTextViewSize(btOk_puek);
        LinearLayout.LayoutParams lpBt2 = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        lpBt2.setMargins(dpAnySize_to_int(3), 0, 0, 0);
        btOk_puek.setLayoutParams(lpBt2);

        // Prefills the field with the current name. An empty string is used if the key is absent.
        et_puek.setText(sharedpreferences.getString("Unit" + unitNr, ""));

        btCancel_puek.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });

        btOk_puek.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String string_UnitEdited = et_puek.getText().toString();

                if (!string_UnitEdited.isEmpty()) {

                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    //check if text sudah pernah
                    int unitListNr = sharedpreferences.getInt("Jlh Unit", 0);
                    int intCheckUrl = 0;
                    for (int i = 0; i < unitListNr; i++) {
                        if (string_UnitEdited.toLowerCase()
                                .equals(sharedpreferences.getString("Unit" + i, "").toLowerCase())) {
                            // Pushing i past the bound ends the loop at the first match.
                            i = unitListNr + 1;
                            intCheckUrl = 1;//Toast "Sudah ada"
                        }
                    }

                    if (intCheckUrl == 0) {
                        // This change is staged on the editor only. It reaches storage only if the
                        // commit below runs, so a rejected reserved name leaves the stored list
                        // untouched.
                        editor.putString("Unit" + unitNr, string_UnitEdited);
                    }
                    if (intCheckUrl == 1) {
                        Toast.makeText(AddTask.this, "Sudah ada", Toast.LENGTH_SHORT).show();
                    } else {

                        // "jam" and "menit" are reserved unit names
                        if (string_UnitEdited.toLowerCase().equals("jam")
                                || string_UnitEdited.toLowerCase().equals("menit")) {
                            Toast.makeText(AddTask.this, "Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'",
                                    Toast.LENGTH_LONG).show();
                        }

                        else {
                            // commit writes synchronously. The rebuilt picker below reads the new
                            // name right away.
                            editor.commit();

                            // Both dialogs are closed before the picker is rebuilt. popUpUnit
                            // reassigns alertDialog1, so the old list must be dismissed first or
                            // it would stay on screen with stale names.
                            alertDialog2.dismiss();
                            alertDialog1.dismiss();

                            // sort and display
                            popUpUnit(sortByNamesUnit(iAscending));
                        }
                    }

                } else {// if nothing is typed
                    // An empty field saves nothing and leaves the dialog open.
                    Toast.makeText(AddTask.this, "Isi", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The buttons follow the saved theme colour when present, otherwise the default green.
        if (sharedpreferences.contains("Colour")) {
            btCancel_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btOk_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        } else {
            btCancel_puek.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_puek.setBackgroundColor(Color.parseColor("#00574B"));
        }

        // Kept in alertDialog2 so the Cancel and OK handlers can close this dialog without closing
        // the picker underneath.
        alertDialog2 = builder.create();
        alertDialog2.show();
    }

}
