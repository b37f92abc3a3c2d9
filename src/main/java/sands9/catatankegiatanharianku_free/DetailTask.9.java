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

public class DetailTask extends Activity
{

    AlertDialog alertDialog1;

    EditText etInputUnitTask_DT;
    EditText etInputUnitTask_puali;

    SharedPreferences sharedpreferences;

    TextView tvMonday_DT, tvTuesday_DT, tvWednesday_DT, tvThursday_DT, tvFriday_DT, tvSaturday_DT, tvSunday_DT;

    TextView tvUnitList_puali;
    TextView tvUnitPicked_DT;
    TextView tvUnitPicked_puali;

    int iAscending = 1;
    int iUnitPick_Task_AddList_EditList = 0;

    /**
     * Resets all seven day labels to the same grey, so no day is shown as selected.
     */
    private void clearDaysColor()
    {
        tvMonday_DT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvTuesday_DT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvWednesday_DT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvThursday_DT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvFriday_DT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvSaturday_DT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvSunday_DT.setBackgroundColor(Color.parseColor("#D0D0D0"));
    }

    /**
     * Builds and shows the unit picker, one row per stored unit in the order given by iArray, with
     * an add entry below the rows.
     */
    private void popUpUnit(final int[] iArray)
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.pop_up_kategori, null);
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        dialogbuilder.setView(dialogView);

        final LinearLayout llList = (LinearLayout) dialogView.findViewById(R.id.llList_puk);

        ImageButton ibBack = (ImageButton) dialogView.findViewById(R.id.ibBack_puk);
        ibBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog1.dismiss();
            }
        });

        TextView tvKategori = (TextView) dialogView.findViewById(R.id.tvKategori_AA);
        setTextViewSize25(tvKategori);
        tvKategori.setText("Satuan");

        // "Jlh Unit" is the number of unit slots, named "Unit0" to "Unit" plus count minus 1.
        int iJlhKatgr = sharedpreferences.getInt("Jlh Unit",0);

        int iCharMax = 0;
        for(int i=0; i<iJlhKatgr; i++)
        {
            // Missing slots count as "jam", which is 3 characters long, when finding the longest
            // name.
            int iLengthKat = sharedpreferences.getString("Unit"+i,"jam").length();
            // The first slot seeds the maximum. With zero units, iCharMax stays 0.
            if(i==0) {iCharMax = iLengthKat;}
            if(iLengthKat>iCharMax) {iCharMax = iLengthKat;}
        }
        // The result is "88" followed by one "8" per character of the longest name. A longest name
        // of 5 characters gives "8888888", which is 7 characters.
        String sReferensi = "88";
        for(int i=0; i<iCharMax; i++)
        {
            sReferensi+="8";
        }


        // Each array is sized by the stored unit count. With a count of 0, no rows are built and
        // only the add entry is shown.
        final RelativeLayout[] rlParent = new RelativeLayout[iJlhKatgr];
        final ImageButton[] ibDelete = new ImageButton[iJlhKatgr];
        final ImageButton[] ibEdit = new ImageButton[iJlhKatgr];
        final TextView[] tvKatgri = new TextView[iJlhKatgr];
        TextView[] tvKosong = new TextView[iJlhKatgr];
        RelativeLayout[] rlKatgr = new RelativeLayout[iJlhKatgr];

        final RelativeLayout.LayoutParams lp_rlParent = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each row takes three consecutive ids, for its text, edit and delete views. Row k uses
        // 810000+3k through 810002+3k. The RelativeLayout rules below look these ids up among
        // siblings in the same row, so they only need to be distinct within one row.
        int iUnId = 810000;

        for(int i2=0; i2<iJlhKatgr; i2++)
        {
            // iArray maps display order to stored slot numbers, so it must hold each index from 0
            // to "Jlh Unit" minus 1 exactly once. The row arrays are indexed by that slot, so any
            // value outside that range throws ArrayIndexOutOfBoundsException, and a repeated value
            // overwrites a row slot.
            final int i = iArray[i2];

            // A missing slot shows as an empty label here, but it counts as "jam" in the width
            // scan above.
            final String sKategori = sharedpreferences.getString("Unit"+i,"");

            rlParent[i] = new RelativeLayout(DetailTask.this);

            rlParent[i].setPadding(0, 0, 0, dpAnySize_to_int(5));
            rlParent[i].setLayoutParams(lp_rlParent);


            tvKatgri[i] = new Button(DetailTask.this);

            tvKatgri[i] = new TextView(DetailTask.this);
            tvKatgri[i].setId(iUnId); iUnId++;

            ibEdit[i] = new ImageButton(DetailTask.this);
            ibEdit[i].setId(iUnId); iUnId++;

            ibDelete[i] = new ImageButton(DetailTask.this);
            ibDelete[i].setId(iUnId); iUnId++;

            ibDelete[i].setImageResource(R.drawable.ic_delete);
            ibDelete[i].setBackgroundColor(Color.parseColor("#00574B"));
            // A stored "Colour" that Color.parseColor cannot read throws IllegalArgumentException
            // while the list is being built.
            if(sharedpreferences.contains("Colour")) ibDelete[i].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ibDelete[i].setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
            RelativeLayout.LayoutParams lp_ibDelete = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_ibDelete.setMargins(dpAnySize_to_int(5),0,0,0);
            lp_ibDelete.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Aligning top and bottom to the row's text makes the icon exactly as tall as the
            // text, even when the name wraps.
            lp_ibDelete.addRule(RelativeLayout.ALIGN_TOP, tvKatgri[i].getId());
            lp_ibDelete.addRule(RelativeLayout.ALIGN_BOTTOM, tvKatgri[i].getId());
            ibDelete[i].setLayoutParams(lp_ibDelete);

            ibDelete[i].setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The slot index i is captured, not the display position, so delete acts on
                    // the stored entry that this row shows.
                    popUpDeleteUnit(i);
                }
            });

            ibEdit[i].setImageResource(R.drawable.ic_edit);
            ibEdit[i].setBackgroundColor(Color.parseColor("#00574B"));
            if(sharedpreferences.contains("Colour")) ibEdit[i].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ibEdit[i].setPadding(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
            RelativeLayout.LayoutParams lp_ibEdit = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_ibEdit.addRule(RelativeLayout.ALIGN_TOP, tvKatgri[i].getId());
            lp_ibEdit.addRule(RelativeLayout.ALIGN_BOTTOM, tvKatgri[i].getId());
            lp_ibEdit.addRule(RelativeLayout.LEFT_OF, ibDelete[i].getId());
            lp_ibEdit.setMargins(dpAnySize_to_int(5),0,0,0);
            ibEdit[i].setLayoutParams(lp_ibEdit);

            ibEdit[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As with delete, the edit action receives the stored slot index.
                    popUpEditUnit(i);
                }
            });



            tvKatgri[i].setText(sKategori);

            setTextViewSize(tvKatgri[i]);
            tvKatgri[i].setTextColor(Color.parseColor("#FFFFFF"));
            tvKatgri[i].setAllCaps(false);
            tvKatgri[i].setBackgroundColor(Color.parseColor("#00574B"));
            if(sharedpreferences.contains("Colour")) tvKatgri[i].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));

            tvKatgri[i].setPadding(dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5));

            // The text row stretches from the left edge up to the edit button. The edit button
            // sits left of the delete button, which is pinned right. The text therefore takes
            // whatever width the two icons leave.
            RelativeLayout.LayoutParams lp_tvKategori = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_tvKategori.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp_tvKategori.removeRule(RelativeLayout.LEFT_OF);
            lp_tvKategori.addRule(RelativeLayout.LEFT_OF, ibEdit[i].getId());
            tvKatgri[i].setLayoutParams(lp_tvKategori);

            tvKatgri[i].setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // iUnitPick_Task_AddList_EditList selects the target field. A value of 0 fills
                    // the task's unit and enables its amount input, 1 and 2 both fill
                    // tvUnitList_puali, and any other value only closes the dialog.
                    if(iUnitPick_Task_AddList_EditList == 0)
                    {
                        tvUnitPicked_DT.setText(tvKatgri[i].getText().toString());
                        etInputUnitTask_DT.setEnabled(true);
                    }
                    else if(iUnitPick_Task_AddList_EditList == 1) {tvUnitList_puali.setText(tvKatgri[i].getText().toString());}
                    else if(iUnitPick_Task_AddList_EditList == 2) {tvUnitList_puali.setText(tvKatgri[i].getText().toString());}
                    alertDialog1.dismiss();
                }
            });

            rlParent[i].addView(tvKatgri[i]);
            rlParent[i].addView(ibEdit[i]);
            rlParent[i].addView(ibDelete[i]);

            llList.addView(rlParent[i]);
        }

        RelativeLayout rlAddKategori = (RelativeLayout) dialogView.findViewById(R.id.rlAddKategori_puk);
        rlAddKategori.setPadding(dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5));
        RelativeLayout.LayoutParams lp_rlAddKategori = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_rlAddKategori.setMargins(dpAnySize_to_int(5),dpAnySize_to_int(5),0,dpAnySize_to_int(5));
        rlAddKategori.setLayoutParams(lp_rlAddKategori);
        rlAddKategori.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {popUpTambahUnit();
            }
        });
        TextView tvAddKategori = (TextView) dialogView.findViewById(R.id.tvAdd_puk);
        setTextViewSize(tvAddKategori);
        tvAddKategori.setText("Tambah");

        // The dialog is kept in a field so the listeners above can dismiss it. Each call replaces
        // the previous reference.
        alertDialog1 = dialogbuilder.create();
        alertDialog1.show();
    }

    /**
     * This works like popUpUnit, except that picking a row always fills the _puali fields and the
     * edit, delete and add actions go to their _puali variants.
     */
    private void popUpUnit_puali(final int[] iArray)
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.pop_up_kategori, null);
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        dialogbuilder.setView(dialogView);

        final LinearLayout llList = (LinearLayout) dialogView.findViewById(R.id.llList_puk);

        ImageButton ibBack = (ImageButton) dialogView.findViewById(R.id.ibBack_puk);
        ibBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {alertDialog1.dismiss();}
        });

        TextView tvKategori = (TextView) dialogView.findViewById(R.id.tvKategori_AA);
        setTextViewSize25(tvKategori);
        tvKategori.setText("Satuan");

        int iJlhKatgr = sharedpreferences.getInt("Jlh Unit",0);

        int iCharMax = 0;
        for(int i=0; i<iJlhKatgr; i++)
        {
            int iLengthKat = sharedpreferences.getString("Unit"+i,"jam").length();
            if(i==0) {iCharMax = iLengthKat;}
            if(iLengthKat>iCharMax) {iCharMax = iLengthKat;}
        }
        String sReferensi = "88";
        for(int i=0; i<iCharMax; i++)
        {
            sReferensi+="8";
        }


        final RelativeLayout[] rlParent = new RelativeLayout[iJlhKatgr];
        final ImageButton[] ibDelete = new ImageButton[iJlhKatgr];
        final ImageButton[] ibEdit = new ImageButton[iJlhKatgr];
        final TextView[] tvKatgri = new TextView[iJlhKatgr];
        TextView[] tvKosong = new TextView[iJlhKatgr];
        RelativeLayout[] rlKatgr = new RelativeLayout[iJlhKatgr];

        final RelativeLayout.LayoutParams lp_rlParent = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same id scheme as in popUpUnit: three consecutive ids per row, starting at 810000.
        int iUnId = 810000;

        for(int i2=0; i2<iJlhKatgr; i2++)
        {
            // As in popUpUnit, the values in iArray must be exactly the slot indexes 0 to "Jlh
            // Unit" minus 1 in some order, or the row arrays are indexed out of range.
            final int i = iArray[i2];

            final String sKategori = sharedpreferences.getString("Unit"+i,"");

            rlParent[i] = new RelativeLayout(DetailTask.this);

            rlParent[i].setPadding(0, 0, 0, dpAnySize_to_int(5));
            rlParent[i].setLayoutParams(lp_rlParent);


            tvKatgri[i] = new Button(DetailTask.this);

            tvKatgri[i] = new TextView(DetailTask.this);
            tvKatgri[i].setId(iUnId); iUnId++;

            ibEdit[i] = new ImageButton(DetailTask.this);
            ibEdit[i].setId(iUnId); iUnId++;

            ibDelete[i] = new ImageButton(DetailTask.this);
            ibDelete[i].setId(iUnId); iUnId++;

            ibDelete[i].setImageResource(R.drawable.ic_delete);
            ibDelete[i].setBackgroundColor(Color.parseColor("#00574B"));
            if(sharedpreferences.contains("Colour")) ibDelete[i].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ibDelete[i].setPadding(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
            RelativeLayout.LayoutParams lp_ibDelete = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_ibDelete.setMargins(dpAnySize_to_int(5),0,0,0);
            lp_ibDelete.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp_ibDelete.addRule(RelativeLayout.ALIGN_TOP, tvKatgri[i].getId());
            lp_ibDelete.addRule(RelativeLayout.ALIGN_BOTTOM, tvKatgri[i].getId());
            ibDelete[i].setLayoutParams(lp_ibDelete);

            ibDelete[i].setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    popUpDeleteUnit_puali(i);
                }
            });

            ibEdit[i].setImageResource(R.drawable.ic_edit);
            ibEdit[i].setBackgroundColor(Color.parseColor("#00574B"));
            if(sharedpreferences.contains("Colour")) ibEdit[i].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ibEdit[i].setPadding(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
            RelativeLayout.LayoutParams lp_ibEdit = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_ibEdit.addRule(RelativeLayout.ALIGN_TOP, tvKatgri[i].getId());
            lp_ibEdit.addRule(RelativeLayout.ALIGN_BOTTOM, tvKatgri[i].getId());
            lp_ibEdit.addRule(RelativeLayout.LEFT_OF, ibDelete[i].getId());
            lp_ibEdit.setMargins(dpAnySize_to_int(5),0,0,0);
            ibEdit[i].setLayoutParams(lp_ibEdit);

            ibEdit[i].setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {popUpEditUnit_puali(i);
                }
            });



            tvKatgri[i].setText(sKategori);

            setTextViewSize(tvKatgri[i]);
            tvKatgri[i].setTextColor(Color.parseColor("#FFFFFF"));
            tvKatgri[i].setAllCaps(false);
            tvKatgri[i].setBackgroundColor(Color.parseColor("#00574B"));
            if(sharedpreferences.contains("Colour")) tvKatgri[i].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));

            tvKatgri[i].setPadding(dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5));

            RelativeLayout.LayoutParams lp_tvKategori = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_tvKategori.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp_tvKategori.removeRule(RelativeLayout.LEFT_OF);
            lp_tvKategori.addRule(RelativeLayout.LEFT_OF, ibEdit[i].getId());
            tvKatgri[i].setLayoutParams(lp_tvKategori);

            tvKatgri[i].setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Unlike popUpUnit, this list always writes to the _puali fields, whatever
                    // iUnitPick_Task_AddList_EditList holds.
                    tvUnitPicked_puali.setText(tvKatgri[i].getText().toString());
                    etInputUnitTask_puali.setEnabled(true);
                    alertDialog1.dismiss();
                }
            });

            rlParent[i].addView(tvKatgri[i]);
            rlParent[i].addView(ibEdit[i]);
            rlParent[i].addView(ibDelete[i]);

            llList.addView(rlParent[i]);
        }

        RelativeLayout rlAddKategori = (RelativeLayout) dialogView.findViewById(R.id.rlAddKategori_puk);
        rlAddKategori.setPadding(dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5));
        RelativeLayout.LayoutParams lp_rlAddKategori = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_rlAddKategori.setMargins(dpAnySize_to_int(5),dpAnySize_to_int(5),0,dpAnySize_to_int(5));
        rlAddKategori.setLayoutParams(lp_rlAddKategori);
        rlAddKategori.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {popUpTambahUnit_puali();
            }
        });
        TextView tvAddKategori = (TextView) dialogView.findViewById(R.id.tvAdd_puk);
        setTextViewSize(tvAddKategori);
        tvAddKategori.setText("Tambah");

        alertDialog1 = dialogbuilder.create();
        alertDialog1.show();
    }

    /**
     * This field holds the dialog of the most recent edit popup. Its Cancel and OK listeners
     * dismiss whatever it points to when they run.
     */
    AlertDialog alertDialog2; //edit

    /**
     * Renames unit slot i after checking that the new name is not empty, does not match any stored
     * name and is not "jam" or "menit". On success it saves and reopens the unit list.
     */
    private void popUpEditUnit(final int i)
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.pop_up_edit_kategori, null);
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        dialogbuilder.setView(dialogView);

        RelativeLayout rlParent_puek = (RelativeLayout) dialogView.findViewById(R.id.rlParent_puek);
        rlParent_puek.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));
        RelativeLayout.LayoutParams lp_rlParent_puek = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_rlParent_puek.setMargins(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
        rlParent_puek.setLayoutParams(lp_rlParent_puek);

        TextView tv_puek = (TextView) dialogView.findViewById(R.id.tv_puek);
        // A single space keeps the label's line height while showing no text.
        tv_puek.setText(" ");
        setTextViewSize(tv_puek);
        tv_puek.setPadding(0,0,0,dpAnySize_to_int(5));

        final EditText et_puek = (EditText) dialogView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);

        LinearLayout llBt = (LinearLayout) dialogView.findViewById(R.id.llBt_puek);
        llBt.setPadding(0,dpAnySize_to_int(20),0,0);

        Button btCancel_puek = (Button) dialogView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCancel_puek);
        // A width of 0 with weight 1 on both buttons splits the row evenly. The 3 dp margins on
        // the inner sides leave a 6 dp gap between them.
        LinearLayout.LayoutParams lp_btCancel_puek = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        lp_btCancel_puek.setMargins(0,0,dpAnySize_to_int(3),0);
        btCancel_puek.setLayoutParams(lp_btCancel_puek);

        Button btOk_puek = (Button) dialogView.findViewById(R.id.btOk_puek);
        setTextViewSize(btOk_puek);
        LinearLayout.LayoutParams lp_btOk_puek = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        lp_btOk_puek.setMargins(dpAnySize_to_int(3),0,0,0);
        btOk_puek.setLayoutParams(lp_btOk_puek);

        // The field starts with the slot's current name, or with an empty string if the slot is
        // missing.
        et_puek.setText(sharedpreferences.getString("Unit"+i,""));

        btCancel_puek.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog2.dismiss();
            }
        });

        btOk_puek.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String sET = et_puek.getText().toString();
                // Empty input writes nothing and only shows "Isi". Whitespace alone is not empty
                // and passes this check.
                if(!sET.isEmpty())
                {
                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    int iJlhKatgr = sharedpreferences.getInt("Jlh Unit",0);
                    int iNotSame = 0;
                    for(int i2=0; i2<iJlhKatgr; i2++)
                    {
                        // The comparison ignores case and runs over every slot, including slot i
                        // itself. Saving a slot under its current name, even with only the case
                        // changed, therefore counts as a match and shows "Sudah ada".
                        if(sET.toLowerCase().equals(sharedpreferences.getString("Unit"+i2,"").toLowerCase())) // Penting --> .toLowerCase() ok bingit
                        {
                            // Pushing i2 past the bound ends the scan at the first match.
                            i2=iJlhKatgr+1;
                            iNotSame = 1;
                        }
                    }
                    if(iNotSame == 0)
                    {
                        // The value is only staged here. It reaches storage only through the
                        // commit in the branch below, so an input rejected as "jam" or "menit" is
                        // dropped along with the editor.
                        editor.putString("Unit"+i,sET);
                    }

                    if(iNotSame==1) {Toast.makeText(DetailTask.this, "Sudah ada", Toast.LENGTH_SHORT).show();}
                    else
                    {
                        // "jam" and "menit" are refused in any letter case, even when no other
                        // unit uses them.
                        if(sET.toLowerCase().equals("jam") || sET.toLowerCase().equals("menit")) {Toast.makeText(DetailTask.this, "Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'", Toast.LENGTH_LONG).show(); }
                        else
                        {
                            // The commit must come before popUpUnit is reopened. That list reads
                            // the unit names back from preferences, so a rebuild run earlier would
                            // still show the old name.
                            editor.commit();
                            alertDialog2.dismiss();
                            // Both dialogs are closed and the list is rebuilt, so the edited name
                            // appears in the current sort order given by iAscending.
                            alertDialog1.dismiss();
                            // popUpUnit assigns a new dialog to alertDialog1. From then on, the
                            // back button and any row tap close that new dialog.
                            popUpUnit(sortByNamesUnit(iAscending));
                        }
                    }
                }
                else {Toast.makeText(DetailTask.this, "Isi", Toast.LENGTH_SHORT).show();}
            }
        });


        // The stored colour, when present, replaces the default on both buttons. An unparsable
        // value throws here before the dialog is shown.
        if(sharedpreferences.contains("Colour"))
        {
            btCancel_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            btOk_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }
        else
        {
            btCancel_puek.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_puek.setBackgroundColor(Color.parseColor("#00574B"));
        }


        alertDialog2 = dialogbuilder.create();
        alertDialog2.show();
    }
}
