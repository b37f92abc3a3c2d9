package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

public class AddTask extends Activity {

    AlertDialog alertDialog1; SharedPreferences sharedpreferences;
    AlertDialog alertDialog2;
    int iAscending=1;

    /**
     * Opens the edit dialog for unit idUnitEdit, prefilled with its stored name. On OK it rejects
     * empty input, a name already present, and "jam" or "menit"; otherwise it saves and reopens
     * the unit list.
     */
    private void popUpEditUnit_puali(final int idUnitEdit) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View builderView = inflater.inflate(R.layout.pop_up_edit_kategori, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(builderView);
        RelativeLayout rlParent_puek = (RelativeLayout) builderView.findViewById(R.id.rlParent_puek);
        rlParent_puek.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        par.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        rlParent_puek.setLayoutParams(par);
        TextView tv_puek = (TextView) builderView.findViewById(R.id.tv_puek);
        tv_puek.setText(" ");
        setTextViewSize(tv_puek);
        tv_puek.setPadding(0,0,0,dpAnySize_to_int(5));
        final EditText et_puek =(EditText) builderView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);
        LinearLayout llBt_puek = builderView.findViewById(R.id.llBt_puek);
        llBt_puek.setPadding(0,dpAnySize_to_int(20),0,0);
        final Button btCancel_puek=(Button) builderView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCancel_puek);
        LinearLayout.LayoutParams parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(0,0,dpAnySize_to_int(3),0);
        btCancel_puek.setLayoutParams(parGoalsActivity);
        final Button btOk_puek=(Button) builderView.findViewById(R.id.btOk_puek);
        setTextViewSize(btOk_puek);
        parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(dpAnySize_to_int(3),0,0,0);
        btOk_puek.setLayoutParams(parGoalsActivity);
        et_puek.setText(sharedpreferences.getString("Unit"+idUnitEdit,""));

        btCancel_puek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });

        btOk_puek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inp= et_puek.getText().toString();
                if (!inp.isEmpty() ) {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    int jlhKeg = sharedpreferences.getInt("Jlh Unit",0);
                    int ada=0;
                    // This is a case-insensitive duplicate check over all units, including the one
                    // being edited, so saving an unchanged name or a case-only change of it
                    // reports "Sudah ada". Setting i past jlhKeg ends the loop early.
                    for (int i=0; i<jlhKeg; i++) {
                        if(inp.toLowerCase().equals(sharedpreferences.getString("Unit"+i,"").toLowerCase())){
                            i=jlhKeg+1;
                            ada=1;
                        }
                    }

                    // The put is staged before the reserved-word check, but the editor is only
                    // committed in the final branch, so a rejected name is never written.
                    if(ada==0){
                        editor.putString("Unit" + idUnitEdit, inp);
                    }
                    if(ada==1){
                        Toast.makeText(AddTask.this, "Sudah ada", Toast.LENGTH_SHORT).show();
                    }else if(inp.toLowerCase().equals("jam")||inp.toLowerCase().equals("menit")){
                        Toast.makeText(AddTask.this, "Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'", Toast.LENGTH_LONG).show();
                    }else{
                        // Both dialogs are dismissed before the list is rebuilt, because
                        // alertDialog2 is reused for every nested popup and alertDialog1 holds the
                        // list being replaced.
                        editor.commit();
                        alertDialog2.dismiss();
                        alertDialog1.dismiss();
                        popUpUnit_puali(sortByNamesUnit(iAscending));
                    }
                }else{
                    Toast.makeText(AddTask.this, "Isi", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Both buttons use the stored "Colour" when the key is present, otherwise the same
        // default. Color.parseColor throws on a malformed stored value.
        if(sharedpreferences.contains("Colour")){
            btCancel_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            btOk_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCancel_puek.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_puek.setBackgroundColor(Color.parseColor("#00574B"));
        }
        // The field is reassigned before show(), so the Cancel and OK handlers dismiss this
        // dialog. Opening another nested popup replaces the reference.
        alertDialog2 = builder.create();
        alertDialog2.show();
    }

    // Returns the unit indices ordered by name; ascending when iAscending == 1, descending otherwise
    private int[] sortByNamesUnit(int iAscending) {
        SharedPreferences sharedpreferences=this.sharedpreferences;
        int jlhUnit=sharedpreferences.getInt("Jlh Unit", 0), i=0;
        int[] idUnit = new int[jlhUnit];
        int[] idUnitSorted = new int[jlhUnit];
        String[] namesUnit = new String[jlhUnit];
        for(int j=0;j<jlhUnit;j++){
            namesUnit[j]= sharedpreferences.getString("Unit"+j,"").toString();
            namesUnit[j]=capitalize(namesUnit[j]);
            idUnit[j]=j;
        }
        String temp;
        int temp2;
        for(int j=0;j<jlhUnit;++j){
            for(int n=j+1;n<jlhUnit;++n){
                if(namesUnit[j].compareTo(namesUnit[n]) > 0){
                    temp = namesUnit[j];
                    namesUnit[j] = namesUnit[n];
                    namesUnit[n] = temp;

                    temp2 = idUnit[j];
                    idUnit[j] = idUnit[n];
                    idUnit[n] = temp2;
                }
            }
        }
        if(iAscending==1){
            return  idUnit;
        }else{
            // j starts at the length and is decremented before use, so idUnitSorted[0] takes
            // idUnit[jlhUnit-1].
            int j=jlhUnit;
            for(;i<jlhUnit;i++){
                j--;
                idUnitSorted[i] = idUnit[j];
            }
            return idUnitSorted;
        }

    }

    /**
     * Removes unit final_kategoriId by shifting every later "Unit"+k entry down one slot, then
     * drops the last key and decrements "Jlh Unit". Example: with 4 units and id 1, units 2 and 3
     * move to slots 1 and 2, "Unit3" is removed and the count becomes 3. The id must be in
     * 0..count-1; otherwise the array size goes negative or the count drops without a matching
     * removal.
     */
    private void deleteUnit(int final_kategoriId) {
        // This also reassigns the activity field, so later reads elsewhere in the class use this
        // "mypref" instance.
        SharedPreferences sharedpreferences=this.sharedpreferences=getSharedPreferences("mypref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedpreferences.edit();
        int jlhUnit=sharedpreferences.getInt("Jlh Unit", 0);
        // i is the number of slots from the deleted one to the end; the first loop reads only i-1
        // real entries and the last read, one past the end, yields "".
        int x=final_kategoriId, i=jlhUnit-final_kategoriId;
        String[] newUnit = new String[i];
        for(int j=0;j<i;j++) {
            x++;
            newUnit[j] = sharedpreferences.getString("Unit" + x, "").toString();
        }
        // Writes the shifted names back starting at the deleted slot; the final write lands on the
        // last slot with "", and the remove call below then clears that key in the same edit.
        for(int j=0;j<i;j++){
            editor.putString("Unit"+final_kategoriId,newUnit[j]);
            final_kategoriId++;
        }
        --jlhUnit;
        // The "Date Unit Created" keys are not shifted here, so only the names move down.
        editor.remove("Unit" + jlhUnit);
        editor.putInt("Jlh Unit", jlhUnit);
        // commit() writes synchronously, so the sortByNamesUnit call that follows in the callers
        // reads the new count and names.
        editor.commit();
    }

    /**
     * This is the confirmation dialog for deleting a unit. "Ya" deletes it and reopens the list
     * through popUpUnit; popUpDeleteUnit_puali is identical except that it reopens through
     * popUpUnit_puali.
     */
    private void popUpDeleteUnit(final int final_kategoriId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View builderView = inflater.inflate(R.layout.pop_up_delete, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(builderView);
        RelativeLayout rl_ddt = (RelativeLayout) builderView.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams layoutParams_rlParent_ddt = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_rlParent_ddt.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        layoutParams_rlParent_ddt.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rl_ddt.setLayoutParams(layoutParams_rlParent_ddt);
        rl_ddt.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));
        TextView tv_ddt1 = (TextView) builderView.findViewById(R.id.tv_ddt);
        tv_ddt1.setText("Hapus : "+ sharedpreferences.getString("Unit"+final_kategoriId,""));
        setTextViewSize(tv_ddt1);
        // A fixed id is given so the button row can be placed BELOW the label by its id within
        // this RelativeLayout.
        tv_ddt1.setId(3333);
        LinearLayout ll_ddt = (LinearLayout) builderView.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams layoutParams_ll_ddt = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_ll_ddt.setMargins(0, dpAnySize_to_int(10), 0, 0);
        layoutParams_ll_ddt.addRule(RelativeLayout.BELOW, tv_ddt1.getId());
        ll_ddt.setLayoutParams(layoutParams_ll_ddt);

        final Button btCancel_delete = (Button) builderView.findViewById(R.id.btCancel_adt);
        btCancel_delete.setText("Tidak");
        setTextViewSize(btCancel_delete);
        LinearLayout.LayoutParams parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(0,0,dpAnySize_to_int(3),0);
        btCancel_delete.setLayoutParams(parGoalsActivity);
        btCancel_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });
        Button btOk_delete =(Button) builderView.findViewById(R.id.btOk_adt);
        btOk_delete.setText("Ya");
        setTextViewSize(btOk_delete);
        parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(dpAnySize_to_int(3),0,0,0);
        btOk_delete.setLayoutParams(parGoalsActivity);
        btOk_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id was captured when the dialog opened. If the units changed meanwhile, it
                // refers to whatever name now occupies that slot.
                deleteUnit(final_kategoriId);
                alertDialog2.dismiss();
                alertDialog1.dismiss();
                popUpUnit(sortByNamesUnit(iAscending));
            }
        });
        if(sharedpreferences.contains("Colour")){
            btCancel_delete.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            btOk_delete.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCancel_delete.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_delete.setBackgroundColor(Color.parseColor("#00574B"));
        }
        alertDialog2 = builder.create();
        alertDialog2.show();
    }

    /**
     * The delete confirmation for the _puali list. It shares deleteUnit with popUpDeleteUnit, so
     * both lists edit the same stored units.
     */
    private void popUpDeleteUnit_puali(final int final_kategoriId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View builderView = inflater.inflate(R.layout.pop_up_delete, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(builderView);
        RelativeLayout rl_ddt = (RelativeLayout) builderView.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams layoutParams_rlParent_ddt = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_rlParent_ddt.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        layoutParams_rlParent_ddt.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rl_ddt.setLayoutParams(layoutParams_rlParent_ddt);
        rl_ddt.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));
        TextView tv_ddt1 = (TextView) builderView.findViewById(R.id.tv_ddt);
        tv_ddt1.setText("Hapus : "+ sharedpreferences.getString("Unit"+final_kategoriId,""));
        setTextViewSize(tv_ddt1);
        tv_ddt1.setId(3333);
        LinearLayout ll_ddt = (LinearLayout) builderView.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams layoutParams_ll_ddt = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_ll_ddt.setMargins(0, dpAnySize_to_int(10), 0, 0);
        layoutParams_ll_ddt.addRule(RelativeLayout.BELOW, tv_ddt1.getId());
        ll_ddt.setLayoutParams(layoutParams_ll_ddt);

        final Button btCancel_delete = (Button) builderView.findViewById(R.id.btCancel_adt);
        btCancel_delete.setText("Tidak");
        setTextViewSize(btCancel_delete);
        LinearLayout.LayoutParams parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(0,0,dpAnySize_to_int(3),0);
        btCancel_delete.setLayoutParams(parGoalsActivity);
        btCancel_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });
        Button btOk_delete =(Button) builderView.findViewById(R.id.btOk_adt);
        btOk_delete.setText("Ya");
        setTextViewSize(btOk_delete);
        parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(dpAnySize_to_int(3),0,0,0);
        btOk_delete.setLayoutParams(parGoalsActivity);
        btOk_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteUnit(final_kategoriId);
                alertDialog2.dismiss();
                alertDialog1.dismiss();
                popUpUnit_puali(sortByNamesUnit(iAscending));
            }
        });
        if(sharedpreferences.contains("Colour")){
            btCancel_delete.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            btOk_delete.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCancel_delete.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_delete.setBackgroundColor(Color.parseColor("#00574B"));
        }
        alertDialog2 = builder.create();
        alertDialog2.show();
    }

    /**
     * This is the add dialog. It applies the same empty, duplicate and "jam"/"menit" checks as the
     * edit dialog, then appends the name at the slot equal to the current count and increases the
     * count.
     */
    private void popUpTambahUnit() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View builderView = inflater.inflate(R.layout.pop_up_edit_kategori, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(builderView);
        RelativeLayout rlParent_puek = (RelativeLayout) builderView.findViewById(R.id.rlParent_puek);
        rlParent_puek.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        par.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        rlParent_puek.setLayoutParams(par);
        TextView tv_puek = (TextView) builderView.findViewById(R.id.tv_puek);
        tv_puek.setText(" ");
        setTextViewSize(tv_puek);
        tv_puek.setPadding(0,0,0,dpAnySize_to_int(5));
        final EditText et_puek =(EditText) builderView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);
        LinearLayout llBt_puek = builderView.findViewById(R.id.llBt_puek);
        llBt_puek.setPadding(0,dpAnySize_to_int(20),0,0);
        final Button btCancel_puek=(Button) builderView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCancel_puek);
        LinearLayout.LayoutParams parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(0,0,dpAnySize_to_int(3),0);
        btCancel_puek.setLayoutParams(parGoalsActivity);
        final Button btOk_puek=(Button) builderView.findViewById(R.id.btOk_puek);
        setTextViewSize(btOk_puek);
        parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(dpAnySize_to_int(3),0,0,0);
        btOk_puek.setLayoutParams(parGoalsActivity);

        btCancel_puek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });

        btOk_puek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inp= et_puek.getText().toString();
                if (!inp.isEmpty() ) {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    // The creation date is formatted as day/month/year from the device's default
                    // time zone.
                    Calendar c=Calendar.getInstance();
                    SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
                    String strDate=sdf.format(c.getTime());
                    int jlhKeg = sharedpreferences.getInt("Jlh Unit",0);
                    int ada=0;
                    for (int i=0; i<jlhKeg; i++) {
                        if(inp.toLowerCase().equals(sharedpreferences.getString("Unit"+i,"").toLowerCase())){
                            i=jlhKeg+1;
                            ada=1;
                        }
                    }

                    if(ada==0){
                        // The name goes in slot jlhKeg (0-based), while the pre-increment stores
                        // the date under jlhKeg+1. Adding to 2 existing units writes "Unit2" and
                        // "Date Unit Created3", then sets the count to 3.
                        editor.putString("Unit" + jlhKeg, inp);
                        editor.putString("Date Unit Created" + ++jlhKeg, strDate);
                        editor.putInt("Jlh Unit", jlhKeg);
                    }
                    if(ada==1){
                        Toast.makeText(AddTask.this, "Sudah ada", Toast.LENGTH_SHORT).show();
                    }else if(inp.toLowerCase().equals("jam")||inp.toLowerCase().equals("menit")){
                        Toast.makeText(AddTask.this, "Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'", Toast.LENGTH_LONG).show();
                    }else{
                        editor.commit();
                        alertDialog2.dismiss();
                        alertDialog1.dismiss();
                        popUpUnit(sortByNamesUnit(iAscending));
                    }
                }else{
                    Toast.makeText(AddTask.this, "Isi", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if(sharedpreferences.contains("Colour")){
            btCancel_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            btOk_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCancel_puek.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_puek.setBackgroundColor(Color.parseColor("#00574B"));
        }
        alertDialog2 = builder.create();
        alertDialog2.show();
    }

    /**
     * This is the same add flow as popUpTambahUnit, except that on success it reopens the list
     * through popUpUnit_puali.
     */
    private void popUpTambahUnit_puali() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View builderView = inflater.inflate(R.layout.pop_up_edit_kategori, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(builderView);
        RelativeLayout rlParent_puek = (RelativeLayout) builderView.findViewById(R.id.rlParent_puek);
        rlParent_puek.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        par.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        rlParent_puek.setLayoutParams(par);
        TextView tv_puek = (TextView) builderView.findViewById(R.id.tv_puek);
        tv_puek.setText(" ");
        setTextViewSize(tv_puek);
        tv_puek.setPadding(0,0,0,dpAnySize_to_int(5));
        final EditText et_puek =(EditText) builderView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);
        LinearLayout llBt_puek = builderView.findViewById(R.id.llBt_puek);
        llBt_puek.setPadding(0,dpAnySize_to_int(20),0,0);
        final Button btCancel_puek=(Button) builderView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCancel_puek);
        LinearLayout.LayoutParams parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(0,0,dpAnySize_to_int(3),0);
        btCancel_puek.setLayoutParams(parGoalsActivity);
        final Button btOk_puek=(Button) builderView.findViewById(R.id.btOk_puek);
        setTextViewSize(btOk_puek);
        parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(dpAnySize_to_int(3),0,0,0);
        btOk_puek.setLayoutParams(parGoalsActivity);

        btCancel_puek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });

        btOk_puek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inp= et_puek.getText().toString();
                if (!inp.isEmpty() ) {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    Calendar c=Calendar.getInstance();
                    SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
                    String strDate=sdf.format(c.getTime());
                    int jlhKeg = sharedpreferences.getInt("Jlh Unit",0);
                    int ada=0;
                    for (int i=0; i<jlhKeg; i++) {
                        if(inp.toLowerCase().equals(sharedpreferences.getString("Unit"+i,"").toLowerCase())){
                            i=jlhKeg+1;
                            ada=1;
                        }
                    }

                    if(ada==0){
                        // Keys are as in popUpTambahUnit: the name index is 0-based and the date
                        // index is 1-based.
                        editor.putString("Unit" + jlhKeg, inp);
                        editor.putString("Date Unit Created" + ++jlhKeg, strDate);
                        editor.putInt("Jlh Unit", jlhKeg);
                    }
                    if(ada==1){
                        Toast.makeText(AddTask.this, "Sudah ada", Toast.LENGTH_SHORT).show();
                    }else if(inp.toLowerCase().equals("jam")||inp.toLowerCase().equals("menit")){
                        Toast.makeText(AddTask.this, "Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'", Toast.LENGTH_LONG).show();
                    }else{
                        editor.commit();
                        alertDialog2.dismiss();
                        alertDialog1.dismiss();
                        popUpUnit_puali(sortByNamesUnit(iAscending));
                    }
                }else{
                    Toast.makeText(AddTask.this, "Isi", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if(sharedpreferences.contains("Colour")){
            btCancel_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            btOk_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCancel_puek.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_puek.setBackgroundColor(Color.parseColor("#00574B"));
        }
        alertDialog2 = builder.create();
        alertDialog2.show();
    }

}
