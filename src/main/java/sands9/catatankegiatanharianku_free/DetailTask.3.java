package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows one task and routes Back to the screen that opened it, chosen from intent extras;
 * navigation methods start a new activity without calling finish().
 */
public class DetailTask extends Activity{
    SharedPreferences sharedpreferences;
    AlertDialog alertDialog;
    int book_id;
int i_edit = 0;
Boolean bSave = false;
    @Override
    public void onBackPressed()
    {

                // Unsaved edits take precedence: while i_edit is 1, Back only opens a confirmation
                // and never navigates directly.
                if(i_edit == 1)
                {
                    popUpBackWithoutSaving();
                }
                else if(getIntent().getIntExtra("from main", 0) == 1) {
                    detailToMain();
                }
                else if(getIntent().getBooleanExtra("from report", false)){
                    detailToReport();
                }
                else if(getIntent().getBooleanExtra("from search", false)) {
                    detailToSearch();
                }
            }


/**
 * Asks whether to leave without saving. "Ya" repeats the origin routing of onBackPressed; "Tidak"
 * only closes the dialog and keeps the edits.
 */
private void popUpBackWithoutSaving() {
        View popupInputDialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_delete, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(popupInputDialogView);

        //Relative layout
        RelativeLayout rl = (RelativeLayout) popupInputDialogView.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams lparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lparam.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        lparam.addRule(RelativeLayout.CENTER_VERTICAL);
        rl.setLayoutParams(lparam);
        rl.setPadding(0, dpAnySize_to_int(20), 0,dpAnySize_to_int(10));

        //Title
        TextView tvTitle = (TextView) popupInputDialogView.findViewById(R.id.tv_ddt);
        tvTitle.setText("Lanjutkan tanpa menyimpan kegiatan ?");
        setTextViewSize(tvTitle);
        // The title needs an id so the button row can be placed BELOW it; this dialog uses 3810
        // and the delete dialog uses 3820.
        tvTitle.setId(3810);

        //Button layout
        LinearLayout ll = (LinearLayout) popupInputDialogView.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams lparam2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lparam2.setMargins(0, dpAnySize_to_int(10), 0, 0);
        // Depends on the setId call above; without a valid id the BELOW rule has no anchor and the
        // button row overlaps the title.
        lparam2.addRule(RelativeLayout.BELOW, tvTitle.getId());
        ll.setLayoutParams(lparam2);

        final Button btCancel = (Button) popupInputDialogView.findViewById(R.id.btCancel_adt);
        btCancel.setText("Tidak");
        setTextViewSize(btCancel);
        // Width 0 with weight 1.0 splits the row evenly between the two buttons; the 3dp inner
        // margins on each side give a 6dp gap.
        LinearLayout.LayoutParams btCancelparam = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1.0f);
        btCancelparam.setMargins(0,0,dpAnySize_to_int(3),0);
        btCancel.setLayoutParams(btCancelparam);

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // alertDialog is the shared field assigned at the end of this method, so it
                // already points at this dialog when the button is tapped.
                alertDialog.dismiss();
            }
        });

                Button btOk = (Button) popupInputDialogView.findViewById(R.id.btOk_adt);
                btOk.setText("Ya");
                setTextViewSize(btOk);
        LinearLayout.LayoutParams btOkparam = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1.0f);
        btOkparam.setMargins(dpAnySize_to_int(3),0,0,0);
        btOk.setLayoutParams(btOkparam);

                // The dialog is not dismissed before navigating; leaving is handled by starting
                // the target activity.
                btOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(getIntent().getIntExtra("from main", 0) == 1) {
                            detailToMain();
                        }
                        else if(getIntent().getBooleanExtra("from report", false)){
                            detailToReport();
                        }
                        else if(getIntent().getBooleanExtra("from search", false)) {
                            detailToSearch();
                        }
                    }
                });

        // The stored "Colour" string is passed straight to Color.parseColor, so a malformed value
        // throws here; the fallback colour is used only when the key is absent.
        if(sharedpreferences.contains("Colour")){
            btCancel.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btOk.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        }
        else{
            btCancel.setBackgroundColor(Color.parseColor("#00574B"));
            btOk.setBackgroundColor(Color.parseColor("#00574B"));
        }

        // Must be assigned before any button can be tapped, because both listeners dismiss through
        // this field.
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Opens MainActivity on the date of this task. After a save, the date is looked up from
     * storage because the edit may have moved the task to another day.
     */
    private void detailToMain()
    {
        Intent i = new Intent(this, MainActivity.class);
        if(bSave==true){
            String s_task_id = getIntent().getStringExtra("Task ID");
            // Tasks are stored per book as indexed keys "<book_id>Task ID<n>" and
            // "<book_id>Tanggal Kegiatan<n>" for n from 0 to count-1. For example, with book_id 2
            // and a count of 3, the keys checked are "2Task ID0" through "2Task ID2".
            int i_jumlah_kegiatan = sharedpreferences.getInt(String.valueOf(book_id)+"Jumlah Kegiatan", 0);
            for (int a = 0; a < i_jumlah_kegiatan; a++) {
                // The first matching index wins. If nothing matches, or the count is 0, no "date"
                // extra is put.
                if (sharedpreferences.getString(String.valueOf(book_id)+"Task ID" + a, "").equals(s_task_id)) {
                    i.putExtra("date", sharedpreferences.getString(String.valueOf(book_id)+"Tanggal Kegiatan" + a, ""));
                    break;
                }
            }
        }
        else {
            // Without a save, the date passed in by the caller is forwarded unchanged, which may
            // be null.
            i.putExtra("date", getIntent().getStringExtra("date"));
        }
        // The pass state is forwarded only when password protection is on. If the incoming intent
        // has no "Pass", 1 is sent.
        if(sharedpreferences.getInt("Password enable", 0)==1){
            i.putExtra("Pass", getIntent().getIntExtra("Pass", 1));
        }
        startActivity(i);
    }

    /**
     * Rebuilds the Report screen's previous filter and display state by copying every extra it
     * sent here back to it, with "from detail" marking the return.
     */
    private void detailToReport()
    {
        Intent i = new Intent(this, Report.class);
        i.putExtra("from detail", true);
        // The defaults here (true, or false for the switch) apply only when the caller did not
        // send the key. Keep them in step with the Report screen's own defaults.
        i.putExtra("bViewParameterLayout", getIntent().getBooleanExtra("bViewParameterLayout", true));
        i.putExtra("tvTanggal_RA", getIntent().getStringExtra("tvTanggal_RA"));
        i.putExtra("tvInputDate1_pup", getIntent().getStringExtra("tvInputDate1_pup"));
        i.putExtra("tvInputDate2_pup", getIntent().getStringExtra("tvInputDate2_pup"));
        i.putExtra("tvInputDate3_pup", getIntent().getStringExtra("tvInputDate3_pup"));
        i.putExtra("tvInputDate2_1_pup", getIntent().getStringExtra("tvInputDate2_1_pup"));
        i.putExtra("tvInputDate2_2_pup", getIntent().getStringExtra("tvInputDate2_2_pup"));
        i.putExtra("tvInputDate2_3_pup", getIntent().getStringExtra("tvInputDate2_3_pup"));
        i.putExtra("tvKategori_RA", getIntent().getStringExtra("tvKategori_RA"));
        i.putExtra("s_lKategori", getIntent().getStringArrayExtra("s_lKategori"));
        i.putExtra("tvTipe_RA", getIntent().getStringExtra("tvTipe_RA"));
        i.putExtra("etKegiatan_RA", getIntent().getStringExtra("etKegiatan_RA"));
        i.putExtra("etKeterangan_RA", getIntent().getStringExtra("etKeterangan_RA"));
        i.putExtra("tvUnit_RA", getIntent().getStringExtra("tvUnit_RA"));
        i.putExtra("swAdditionalList_RA", getIntent().getBooleanExtra("swAdditionalList_RA", false));
        i.putExtra("tvTotalShowed_RA", getIntent().getStringExtra("tvTotalShowed_RA"));
        i.putExtra("bTotalOrTime", getIntent().getBooleanExtra("bTotalOrTime", true));
        i.putExtra("tvTotalUnitShowed_RA", getIntent().getStringExtra("tvTotalUnitShowed_RA"));
        i.putExtra("tvTotalShowed_TopTask_RA", getIntent().getStringExtra("tvTotalShowed_TopTask_RA"));
        i.putExtra("tvTotalUnitShowed_TopTask_RA", getIntent().getStringExtra("tvTotalUnitShowed_TopTask_RA"));
        i.putExtra("tvCategoryShowed_RA", getIntent().getStringExtra("tvCategoryShowed_RA"));
        i.putExtra("bCategoryTotalOrTime", getIntent().getBooleanExtra("bCategoryTotalOrTime", true));
        i.putExtra("tvCategoryUnitShowed_RA", getIntent().getStringExtra("tvCategoryUnitShowed_RA"));
        i.putExtra("tvTotalCompletedTaskShowed_RA", getIntent().getStringExtra("tvTotalCompletedTaskShowed_RA"));
        i.putExtra("bCompletedTaskPercentageOrTotal", getIntent().getBooleanExtra("bCompletedTaskPercentageOrTotal", true));
        i.putExtra("tvTotalCompletedCategoryShowed_RA", getIntent().getStringExtra("tvTotalCompletedCategoryShowed_RA"));
        i.putExtra("bCompletedCategoryPercentageOrTotal", getIntent().getBooleanExtra("bCompletedCategoryPercentageOrTotal", true));

        if(sharedpreferences.getInt("Password enable", 0)==1){
            i.putExtra("Pass", getIntent().getIntExtra("Pass", 1));
        }
        startActivity(i);
    }

    /**
     * Mirrors detailToReport using the _SA keys of the Search screen. The _pup date keys and
     * s_lKategori are shared names with the report path.
     */
    private void detailToSearch()
    {
        Intent i = new Intent(this, Search.class);
        i.putExtra("from detail", true);
        i.putExtra("bViewParameterLayout", getIntent().getBooleanExtra("bViewParameterLayout", true));
        i.putExtra("tvTanggal_SA", getIntent().getStringExtra("tvTanggal_SA"));
        i.putExtra("tvInputDate1_pup", getIntent().getStringExtra("tvInputDate1_pup"));
        i.putExtra("tvInputDate2_pup", getIntent().getStringExtra("tvInputDate2_pup"));
        i.putExtra("tvInputDate3_pup", getIntent().getStringExtra("tvInputDate3_pup"));
        i.putExtra("tvInputDate2_1_pup", getIntent().getStringExtra("tvInputDate2_1_pup"));
        i.putExtra("tvInputDate2_2_pup", getIntent().getStringExtra("tvInputDate2_2_pup"));
        i.putExtra("tvInputDate2_3_pup", getIntent().getStringExtra("tvInputDate2_3_pup"));
        i.putExtra("tvKategori_SA", getIntent().getStringExtra("tvKategori_SA"));
        i.putExtra("s_lKategori", getIntent().getStringArrayExtra("s_lKategori"));
        i.putExtra("tvTipe_SA", getIntent().getStringExtra("tvTipe_SA"));
        i.putExtra("etKegiatan_SA", getIntent().getStringExtra("etKegiatan_SA"));
        i.putExtra("etKeterangan_SA", getIntent().getStringExtra("etKeterangan_SA"));
        i.putExtra("tvUnit_SA", getIntent().getStringExtra("tvUnit_SA"));
        i.putExtra("swAdditionalList_SA", getIntent().getBooleanExtra("swAdditionalList_SA", false));
        i.putExtra("tvTotalShowed_SA", getIntent().getStringExtra("tvTotalShowed_SA"));
        i.putExtra("bTotalOrTime", getIntent().getBooleanExtra("bTotalOrTime", true));
        i.putExtra("tvTotalUnitShowed_SA", getIntent().getStringExtra("tvTotalUnitShowed_SA"));
        i.putExtra("tvTotalShowed_TopTask_SA", getIntent().getStringExtra("tvTotalShowed_TopTask_SA"));
        i.putExtra("tvTotalUnitShowed_TopTask_SA", getIntent().getStringExtra("tvTotalUnitShowed_TopTask_SA"));
        i.putExtra("tvCategoryShowed_SA", getIntent().getStringExtra("tvCategoryShowed_SA"));
        i.putExtra("bCategoryTotalOrTime", getIntent().getBooleanExtra("bCategoryTotalOrTime", true));
        i.putExtra("tvCategoryUnitShowed_SA", getIntent().getStringExtra("tvCategoryUnitShowed_SA"));
        i.putExtra("tvTotalCompletedTaskShowed_SA", getIntent().getStringExtra("tvTotalCompletedTaskShowed_SA"));
        i.putExtra("bCompletedTaskPercentageOrTotal", getIntent().getBooleanExtra("bCompletedTaskPercentageOrTotal", true));
        i.putExtra("tvTotalCompletedCategoryShowed_SA", getIntent().getStringExtra("tvTotalCompletedCategoryShowed_SA"));
        i.putExtra("bCompletedCategoryPercentageOrTotal", getIntent().getBooleanExtra("bCompletedCategoryPercentageOrTotal", true));

        if(sharedpreferences.getInt("Password enable", 0)==1){
            i.putExtra("Pass", getIntent().getIntExtra("Pass", 1));
        }
        startActivity(i);
    }


    /**
     * Confirms deletion of the task at final_index. On "Ya" it deletes, clears bSave and returns
     * to MainActivity.
     */
    private void popUpDeleteTask(final int final_index) {
        View popupInputDialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_delete, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(popupInputDialogView);

        //Relative layout
        RelativeLayout rl = (RelativeLayout) popupInputDialogView.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams lparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lparam.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        lparam.addRule(RelativeLayout.CENTER_VERTICAL);
        rl.setLayoutParams(lparam);
        rl.setPadding(0, dpAnySize_to_int(20), 0,dpAnySize_to_int(10));

        //Title
        TextView tvTitle = (TextView) popupInputDialogView.findViewById(R.id.tv_ddt);
        tvTitle.setText("Hapus transaksi ini ?");
        setTextViewSize(tvTitle);
        tvTitle.setId(3820);

        //Button layout
        LinearLayout ll = (LinearLayout) popupInputDialogView.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams lparam2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lparam2.setMargins(0, dpAnySize_to_int(10), 0, 0);
        lparam2.addRule(RelativeLayout.BELOW, tvTitle.getId());
        ll.setLayoutParams(lparam2);

        final Button btCancel = (Button) popupInputDialogView.findViewById(R.id.btCancel_adt);
        btCancel.setText("Tidak");
        setTextViewSize(btCancel);
        LinearLayout.LayoutParams btCancelparam = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1.0f);
        btCancelparam.setMargins(0,0,dpAnySize_to_int(3),0);
        btCancel.setLayoutParams(btCancelparam);

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        Button btOk = (Button) popupInputDialogView.findViewById(R.id.btOk_adt);
        btOk.setText("Ya");
        setTextViewSize(btOk);
        LinearLayout.LayoutParams btOkparam = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1.0f);
        btOkparam.setMargins(dpAnySize_to_int(3),0,0,0);
        btOk.setLayoutParams(btOkparam);

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteTask(final_index);
                alertDialog.dismiss();
                // Clearing bSave makes detailToMain use the caller's "date" extra rather than
                // searching storage for a task that no longer exists.
                bSave = false;
                // Runs after dismiss so the dialog is closed before the new activity starts.
                detailToMain();
            }
        });

        if(sharedpreferences.contains("Colour")){
            btCancel.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btOk.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        }
        else{
            btCancel.setBackgroundColor(Color.parseColor("#00574B"));
            btOk.setBackgroundColor(Color.parseColor("#00574B"));
        }

        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
