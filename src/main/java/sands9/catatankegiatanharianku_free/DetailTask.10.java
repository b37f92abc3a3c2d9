package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DetailTask extends Activity {

    /**
     * Sort direction passed to sortByNamesUnit: 1 means ascending, and any other value means
     * reversed.
     */
    int iAscending = 1;

    /**
     * Renames the unit at final_kategoriId in place, keeping its index, so no other "Unit" keys
     * move and "Jlh Unit" stays the same. On success the list dialog is rebuilt in the _puali
     * variant.
     */
    private void popUpEditUnit_puali(final int final_kategoriId) {
        //Bikin AlertDialog

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_edit_kategori, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);

        RelativeLayout rlParent = (RelativeLayout) dialogView.findViewById(R.id.rlParent_puek);
        rlParent.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));RelativeLayout.LayoutParams paramsRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsRL.setMargins(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
        rlParent.setLayoutParams(paramsRL);

        TextView title = (TextView)dialogView.findViewById(R.id.tv_puek);
        title.setText(" ");
        setTextViewSize(title);
        title.setPadding(0,0,0,dpAnySize_to_int(5));

        final EditText et_puek = (EditText)dialogView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);

        LinearLayout llBt = (LinearLayout)dialogView.findViewById(R.id.llBt_puek);
        llBt.setPadding(0,dpAnySize_to_int(20),0,0);

        final Button btCnl = (Button) dialogView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCnl);
        LinearLayout.LayoutParams paramsBtCnl = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsBtCnl.setMargins(0,0,dpAnySize_to_int(3),0);
        btCnl.setLayoutParams(paramsBtCnl);

        final Button ok = (Button) dialogView.findViewById(R.id.btOk_puek);
        setTextViewSize(ok);
        LinearLayout.LayoutParams paramsOk = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsOk.setMargins(dpAnySize_to_int(3),0,0,0);
        ok.setLayoutParams(paramsOk);


        // Prefills the field with the current name; a missing key shows an empty field.
        et_puek.setText(sharedpreferences.getString("Unit"+final_kategoriId,""));

        btCnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String putUnit = et_puek.getText().toString();
                if(!putUnit.isEmpty()){
                    int bada = 0;
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    int jlhUnit = sharedpreferences.getInt("Jlh Unit",0);
                    // Case-insensitive duplicate check against every unit, including the one being
                    // edited, so saving a name that only changes letter case is rejected as "Sudah
                    // ada". Setting i past the end stops the loop at the first match.
                    for(int i = 0; i<jlhUnit; i++){
                        if(putUnit.toLowerCase().equals(sharedpreferences.getString("Unit"+i,"").toLowerCase())){
                            i = jlhUnit+1;
                            bada = 1;
                        }
                    }
                    // The put is staged before the "jam"/"menit" check, but nothing is stored
                    // unless commit runs in the last branch, so a rejected name leaves preferences
                    // unchanged.
                    if(bada==0){
                        editor.putString("Unit" + final_kategoriId, putUnit);
                    }


                    if(bada==1){
                        Toast.makeText(DetailTask.this, "Sudah ada", Toast.LENGTH_SHORT).show();
                    }else if(putUnit.toLowerCase().equals("jam") || putUnit.toLowerCase().equals("menit")){
                        Toast.makeText(DetailTask.this, "Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'", Toast.LENGTH_LONG).show();
                    }else {
                        // The commit has to come before the dialogs are closed and the list
                        // rebuilt, because sortByNamesUnit reads the new value back from
                        // preferences.
                        editor.commit();
                        alertDialog2.dismiss();
                        alertDialog1.dismiss();
                        popUpUnit_puali(sortByNamesUnit(iAscending));
                    }
                }else{
                    Toast.makeText(DetailTask.this, "Isi", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The saved "Colour" string goes to Color.parseColor, which throws on a value it cannot
        // parse. When no colour has been saved, the fixed default is used.
        if(sharedpreferences.contains("Colour")) {
            btCnl.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ok.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCnl.setBackgroundColor(Color.parseColor("#00574B"));
            ok.setBackgroundColor(Color.parseColor("#00574B"));
        }

        //AlertDialog Show
        alertDialog2 = dialogBuilder.create();
        alertDialog2.show();

    }  /*POPUP EDIT UNIT*/

    // Unit indices sorted by capitalized name; reversed when ascending != 1
    private int[] sortByNamesUnit(int ascending){
        SharedPreferences sharedpreferences = this.sharedpreferences;

        int jlhUnit = sharedpreferences.getInt("Jlh Unit",0);
        int [] potong = new int[jlhUnit];
        int [] potong_asc = new int[jlhUnit];

        String t[] = new String[jlhUnit];
        // Names are capitalized before comparing, so "apple" and "Apple" sort the same way; the
        // stored names are left as they are.
        for(int o = 0; o < jlhUnit; o++) {
            t[o] = sharedpreferences.getString("Unit"+o, "");
            t[o] = capitalize(t[o]);
            potong[o] = o;
        }

        // Exchange sort over the copied names: every swap of names is mirrored in potong, so
        // potong[k] stays the original index of the name now at position k. Runs in O(n²), and an
        // empty unit list returns an empty array.
        for(int o = 0; o < jlhUnit; o++) {
            for(int u = o+1; u < jlhUnit; u++) {
                if (t[o].compareTo(t[u])>0) {
                    String temp = t[o];
                    t[o] = t[u];
                    t[u] = temp;

                    int temp2 = potong[o];
                    potong[o] = potong[u];
                    potong[u] = temp2;
                }
            }
        }

        if(ascending == 1){
            return  potong;
        }else{
            // Walks potong from the end, so descending order is simply the ascending order
            // reversed; equal names therefore also change order relative to each other.
            int terakhir = jlhUnit;
            for(int o = 0; o < jlhUnit; o++) {
                terakhir = terakhir-1;
                potong_asc[o] = potong[terakhir];
            }
            return  potong_asc;
        }
    }

    /**
     * Removes the unit at index pos by shifting later entries down one slot, so
     * "Unit0".."Unit(n-1)" stay contiguous and "Jlh Unit" stays the count. Example: with 4 units
     * and pos 1, "Unit2" moves to "Unit1" and "Unit3" to "Unit2", then "Unit3" is removed and the
     * count becomes 3.
     */
    private void deleteUnit(int pos){
        int posAsli = pos;

        // Reloads the "mypref" file into the field, so everything after this call reads from the
        // same preferences this method writes to.
        sharedpreferences = DetailTask.this.getSharedPreferences("mypref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        int jlhAwal = sharedpreferences.getInt("Jlh Unit",0);
        // The loop copies jlhAwal-pos entries starting at pos+1, so the last read is
        // "Unit"+jlhAwal, one past the end; it comes back as "" and is written to the last slot,
        // and line 178 then removes that slot.
        int jlhBaru = jlhAwal-pos;

        String [] potong = new String[jlhBaru];
        for(int i=0; i < jlhBaru; i++){
            pos++;
            potong[i] = sharedpreferences.getString("Unit"+pos,"");
        }

        for(int i=0; i < jlhBaru; i++){
            editor.putString("Unit"+posAsli,potong[i]);
            posAsli++;
        }

        // The count drops by exactly one, even when pos is at or past the end; callers pass an
        // index that already exists.
        jlhAwal = jlhAwal-1;
        editor.remove("Unit"+jlhAwal);
        editor.putInt("Jlh Unit", jlhAwal);
        editor.commit();
    }

    /**
     * Confirmation dialog for deleting the unit at final_kategoriId; "Ya" deletes and then reopens
     * the list through popUpUnit.
     */
    private void popUpDeleteUnit(final int final_kategoriId){
        //Bikin AlertDialog

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_delete, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);

        RelativeLayout rlAdvancedDelete = (RelativeLayout) dialogView.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams paramsAdvancedDeleteRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsAdvancedDeleteRL.setMargins(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
        paramsAdvancedDeleteRL.addRule(RelativeLayout.CENTER_VERTICAL);
        rlAdvancedDelete.setLayoutParams(paramsAdvancedDeleteRL);
        rlAdvancedDelete.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));

        TextView title = (TextView)dialogView.findViewById(R.id.tv_ddt);
        title.setText("Hapus : "+sharedpreferences.getString("Unit"+final_kategoriId,""));
        setTextViewSize(title);
        // Gives the title a fixed id so the button row can be placed below it with
        // RelativeLayout.BELOW; the rule on line 205 depends on this id.
        title.setId(3333);

        LinearLayout llAdvancedDelete = (LinearLayout)dialogView.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams paramsAdvancedDeleteLL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsAdvancedDeleteLL.setMargins(0,dpAnySize_to_int(10),0,0);
        paramsAdvancedDeleteLL.addRule(RelativeLayout.BELOW, title.getId());
        llAdvancedDelete.setLayoutParams(paramsAdvancedDeleteLL);

        final Button btCnl = (Button) dialogView.findViewById(R.id.btCancel_adt);
        btCnl.setText("Tidak");
        setTextViewSize(btCnl);
        LinearLayout.LayoutParams paramsBtCnl = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsBtCnl.setMargins(0,0,dpAnySize_to_int(3),0);
        btCnl.setLayoutParams(paramsBtCnl);

        final Button ok = (Button) dialogView.findViewById(R.id.btOk_adt);
        ok.setText("Ya");
        setTextViewSize(ok);
        LinearLayout.LayoutParams paramsOk = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsOk.setMargins(dpAnySize_to_int(3),0,0,0);
        ok.setLayoutParams(paramsOk);

        btCnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting shifts every later unit down one index, so any index held before this
                // call may now point to a different unit. That is why the list is rebuilt from a
                // fresh sort instead of being reused.
                deleteUnit(final_kategoriId);
                alertDialog2.dismiss();
                alertDialog1.dismiss();
                popUpUnit(sortByNamesUnit(iAscending));
            }
        });
        if(sharedpreferences.contains("Colour")) {
            btCnl.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ok.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCnl.setBackgroundColor(Color.parseColor("#00574B"));
            ok.setBackgroundColor(Color.parseColor("#00574B"));
        }

        //AlertDialog Show
        alertDialog2 = dialogBuilder.create();
        alertDialog2.show();
    }/*POPUP ALERTDIALOG KONFIRMASI ANDA YAKIN*/

    /**
     * Same as popUpDeleteUnit, except that the list is reopened with popUpUnit_puali.
     */
    private void popUpDeleteUnit_puali(final int final_kategoriId){
        //Bikin AlertDialog

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_delete, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);

        RelativeLayout rlAdvancedDelete = (RelativeLayout) dialogView.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams paramsAdvancedDeleteRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsAdvancedDeleteRL.setMargins(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
        paramsAdvancedDeleteRL.addRule(RelativeLayout.CENTER_VERTICAL);
        rlAdvancedDelete.setLayoutParams(paramsAdvancedDeleteRL);
        rlAdvancedDelete.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));

        TextView title = (TextView)dialogView.findViewById(R.id.tv_ddt);
        title.setText("Hapus : "+sharedpreferences.getString("Unit"+final_kategoriId,""));
        setTextViewSize(title);
        title.setId(3333);

        LinearLayout llAdvancedDelete = (LinearLayout)dialogView.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams paramsAdvancedDeleteLL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsAdvancedDeleteLL.setMargins(0,dpAnySize_to_int(10),0,0);
        paramsAdvancedDeleteLL.addRule(RelativeLayout.BELOW, title.getId());
        llAdvancedDelete.setLayoutParams(paramsAdvancedDeleteLL);

        final Button btCnl = (Button) dialogView.findViewById(R.id.btCancel_adt);
        btCnl.setText("Tidak");
        setTextViewSize(btCnl);
        LinearLayout.LayoutParams paramsBtCnl = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsBtCnl.setMargins(0,0,dpAnySize_to_int(3),0);
        btCnl.setLayoutParams(paramsBtCnl);

        final Button ok = (Button) dialogView.findViewById(R.id.btOk_adt);
        ok.setText("Ya");
        setTextViewSize(ok);
        LinearLayout.LayoutParams paramsOk = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsOk.setMargins(dpAnySize_to_int(3),0,0,0);
        ok.setLayoutParams(paramsOk);

        btCnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indices above final_kategoriId shift down after this call, so the list is
                // re-sorted from preferences before it is shown again.
                deleteUnit(final_kategoriId);
                alertDialog2.dismiss();
                alertDialog1.dismiss();
                popUpUnit_puali(sortByNamesUnit(iAscending));
            }
        });
        if(sharedpreferences.contains("Colour")) {
            btCnl.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ok.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCnl.setBackgroundColor(Color.parseColor("#00574B"));
            ok.setBackgroundColor(Color.parseColor("#00574B"));
        }

        //AlertDialog Show
        alertDialog2 = dialogBuilder.create();
        alertDialog2.show();
    }/*POPUP ALERTDIALOG KONFIRMASI ANDA YAKIN*/

    /**
     * Appends a new unit at index "Jlh Unit" and raises the count, keeping the keys contiguous.
     * Afterwards the list is reopened through popUpUnit.
     */
    private void popUpTambahUnit(){
        //Bikin AlertDialog

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_edit_kategori, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);

        RelativeLayout rlParent = (RelativeLayout) dialogView.findViewById(R.id.rlParent_puek);
        rlParent.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));
        RelativeLayout.LayoutParams paramsRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsRL.setMargins(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
        rlParent.setLayoutParams(paramsRL);

        TextView title = (TextView)dialogView.findViewById(R.id.tv_puek);
        title.setText(" ");
        setTextViewSize(title);
        title.setPadding(0,0,0,dpAnySize_to_int(5));

        final EditText et_puek = (EditText)dialogView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);

        LinearLayout llBt = (LinearLayout)dialogView.findViewById(R.id.llBt_puek);
        llBt.setPadding(0,dpAnySize_to_int(20),0,0);

        final Button btCnl = (Button) dialogView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCnl);
        LinearLayout.LayoutParams paramsBtCnl = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsBtCnl.setMargins(0,0,dpAnySize_to_int(3),0);
        btCnl.setLayoutParams(paramsBtCnl);

        final Button ok = (Button) dialogView.findViewById(R.id.btOk_puek);
        setTextViewSize(ok);
        LinearLayout.LayoutParams paramsOk = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsOk.setMargins(dpAnySize_to_int(3),0,0,0);
        ok.setLayoutParams(paramsOk);
        
        btCnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String putUnit = et_puek.getText().toString();
                if(!putUnit.isEmpty()){
                    int bada = 0;
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    Calendar calendar = Calendar.getInstance();
                    java.text.SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    String formatedDate = sdf.format(calendar.getTime());
                    int jlhUnit = sharedpreferences.getInt("Jlh Unit",0);
                    // Same case-insensitive duplicate scan as the edit dialog; a match makes the
                    // method skip staging the new keys and show "Sudah ada" instead.
                    for(int i = 0; i<jlhUnit; i++){
                        if(putUnit.toLowerCase().equals(sharedpreferences.getString("Unit"+i,"").toLowerCase())){
                            i = jlhUnit+1;
                            bada = 1;
                        }
                    }
                    if(bada==0){
                        // The name goes into the old count slot, while the creation date is keyed
                        // by the new count. Example: with 3 units the name goes to "Unit3" and the
                        // date to "Date Unit Created4".
                        editor.putString("Unit" + jlhUnit, putUnit);
                        int jlhUnitBaru = jlhUnit+1;
                        editor.putString("Date Unit Created" + jlhUnitBaru, formatedDate);

                        editor.putInt("Jlh Unit", jlhUnit+1);
                    }

                    if(bada==1){
                        Toast.makeText(DetailTask.this, "Sudah ada", Toast.LENGTH_SHORT).show();
                    }else if(putUnit.toLowerCase().equals("jam") || putUnit.toLowerCase().equals("menit")){
                        Toast.makeText(DetailTask.this, "Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'", Toast.LENGTH_LONG).show();
                    }else{
                        // Only this branch commits, so a duplicate name or a reserved name never
                        // changes the count or the stored units.
                        editor.commit();
                        alertDialog2.dismiss();
                        alertDialog1.dismiss();
                        popUpUnit(sortByNamesUnit(iAscending));
                    }
                }else{
                    Toast.makeText(DetailTask.this, "Isi", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if(sharedpreferences.contains("Colour")) {
            btCnl.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ok.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCnl.setBackgroundColor(Color.parseColor("#00574B"));
            ok.setBackgroundColor(Color.parseColor("#00574B"));
        }

        //AlertDialog Show
        alertDialog2 = dialogBuilder.create();
        alertDialog2.show();

    }/*POPUP ALERTDIALOG TAMBAH UNIT*/

    /**
     * Same add flow as popUpTambahUnit, but the refreshed list is rebuilt with popUpUnit_puali, so
     * the user goes back to whichever list opened this dialog.
     */
    private void popUpTambahUnit_puali(){
        //Bikin AlertDialog

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_edit_kategori, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);

        RelativeLayout rlParent = (RelativeLayout) dialogView.findViewById(R.id.rlParent_puek);
        rlParent.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));
        RelativeLayout.LayoutParams paramsRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsRL.setMargins(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
        rlParent.setLayoutParams(paramsRL);

        TextView title = (TextView)dialogView.findViewById(R.id.tv_puek);
        title.setText(" ");
        setTextViewSize(title);
        title.setPadding(0,0,0,dpAnySize_to_int(5));

        final EditText et_puek = (EditText)dialogView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);

        LinearLayout llBt = (LinearLayout)dialogView.findViewById(R.id.llBt_puek);
        llBt.setPadding(0,dpAnySize_to_int(20),0,0);

        final Button btCnl = (Button) dialogView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCnl);
        LinearLayout.LayoutParams paramsBtCnl = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsBtCnl.setMargins(0,0,dpAnySize_to_int(3),0);
        btCnl.setLayoutParams(paramsBtCnl);

        final Button ok = (Button) dialogView.findViewById(R.id.btOk_puek);
        setTextViewSize(ok);
        LinearLayout.LayoutParams paramsOk = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsOk.setMargins(dpAnySize_to_int(3),0,0,0);
        ok.setLayoutParams(paramsOk);

        btCnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String putUnit = et_puek.getText().toString();
                if(!putUnit.isEmpty()){
                    int bada = 0;
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    Calendar calendar = Calendar.getInstance();
                    java.text.SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    String formatedDate = sdf.format(calendar.getTime());
                    int jlhUnit = sharedpreferences.getInt("Jlh Unit",0);
                    for(int i = 0; i<jlhUnit; i++){
                        if(putUnit.toLowerCase().equals(sharedpreferences.getString("Unit"+i,"").toLowerCase())){
                            i = jlhUnit+1;
                            bada = 1;
                        }
                    }
                    if(bada==0){
                        editor.putString("Unit" + jlhUnit, putUnit);
                        int jlhUnitBaru = jlhUnit+1;
                        editor.putString("Date Unit Created" + jlhUnitBaru, formatedDate);

                        editor.putInt("Jlh Unit", jlhUnit+1);
                    }

                    if(bada==1){
                        Toast.makeText(DetailTask.this, "Sudah ada", Toast.LENGTH_SHORT).show();
                    }else if(putUnit.toLowerCase().equals("jam") || putUnit.toLowerCase().equals("menit")){
                        Toast.makeText(DetailTask.this, "Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'", Toast.LENGTH_LONG).show();
                    }else{
                        editor.commit();
                        alertDialog2.dismiss();
                        alertDialog1.dismiss();
                        popUpUnit_puali(sortByNamesUnit(iAscending));
                    }
                }else{
                    Toast.makeText(DetailTask.this, "Isi", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if(sharedpreferences.contains("Colour")) {
            btCnl.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ok.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCnl.setBackgroundColor(Color.parseColor("#00574B"));
            ok.setBackgroundColor(Color.parseColor("#00574B"));
        }

        //AlertDialog Show
        alertDialog2 = dialogBuilder.create();
        alertDialog2.show();
        
    }/*POPUP ALERTDIALOG TAMBAH UNIT*/

    /**
     * alertDialog1 holds the unit list dialog and alertDialog2 holds the current child popup. Each
     * child dialog replaces alertDialog2 when it is shown, so dismiss always acts on the most
     * recently created one.
     */
    AlertDialog alertDialog1; // unit
    AlertDialog alertDialog2; // lain-lain

    /**
     * Must be assigned before any popup opens, because the dialogs read it right away and
     * deleteUnit reassigns it to "mypref".
     */
    SharedPreferences sharedpreferences;
}
