package velnora.india.history;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.content.Intent;

import java.io.IOException;
import java.util.ArrayList;

public final class FavouriteListFragment extends android.support.v4.a.d {
    ListView listView;
    TextView emptyView;
    HistoryDatabase historyDatabase;

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container){
        View v = inflater.inflate(R.layout.fragment_listdisplay,container, false);
        listView=(ListView)v.findViewById(R.id.listView1);
        emptyView=(TextView)v.findViewById(R.id.goooo);
        historyDatabase=new HistoryDatabase(C);
        // Final so the click listener can read it; its order sets each row's position.
        final ArrayList<String> list=new ArrayList<String>();
        try {
            // An IOException is only printed; the open and query below still run.
            historyDatabase.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        HistoryDatabase.openDatabase();
        // Only rows whose favourite column is '1' are read; column 1 of each row fills the list.
        Cursor cursor = HistoryDatabase.database.rawQuery("SELECT * FROM history WHERE favourite=" + "'1'", null);
        while(cursor.moveToNext()){
            list.add(cursor.getString(1));
        }

        // With no favourites, only the empty view shows; no adapter or click listener is set.
        if (list.size()==0){ //nothing match hai
            emptyView.setVisibility(View.VISIBLE);
        }else
        {
            emptyView.setVisibility(View.GONE);
            FavouriteAdapter adapter = new FavouriteAdapter(C, list);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent=new Intent(FavouriteListFragment.this.C,StatusShow.class);
                    intent.putExtra("item exact", list.get(position));
                    intent.putExtra("MSG POSITION", position);
                    // The whole list goes along so the position sent above indexes the same order.
                    intent.putExtra("WHOLELIST", list);
                    intent.putExtra("favouritemachw",1);
                    FavouriteListFragment.this.a(intent);
                }
            });}
        return v;}}
