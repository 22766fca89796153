/*
 * Builds the favourites screen by reading every history row whose favourite column is '1' and
 * collecting column 1 and column 2 of each row into two parallel lists. If no rows match, the
 * empty-state text is shown. Otherwise the first list feeds a FavouriteAdapter, and tapping a row
 * opens StatusShow with that row's text, its position, both whole lists and a favourites flag. The
 * database is reached through static members of HistoryDatabase, so checkAndCopyDatabase and
 * openDatabase run before the query.
 */
package velnora.india.history;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.content.Intent;

import java.io.IOException;
import java.util.ArrayList;

public final class FavouriteListFragment extends android.support.v4.app.Fragment {
    ListView listView;
    TextView emptyView;
    HistoryDatabase historyDatabase;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.fragment_listdisplay,container, false);
        listView=(ListView)v.findViewById(R.id.listView1);
        emptyView=(TextView)v.findViewById(R.id.goooo);
        historyDatabase=new HistoryDatabase(getActivity());
        final ArrayList<String> list=new ArrayList<String>();
        final ArrayList<String> headlines=new ArrayList<String>();
        try {
            // An IOException here is only printed, and the code still goes on to open and query
            // the database.
            historyDatabase.checkAndCopyDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        HistoryDatabase.openDatabase();
        Cursor cursor = HistoryDatabase.database.rawQuery("SELECT * FROM history WHERE favourite=" + "'1'", null);
        while(cursor.moveToNext()){
            // Both lists grow together, one entry per row, so index i in either list and row i of
            // the ListView refer to the same record.
            list.add(cursor.getString(1));
            headlines.add(cursor.getString(2));
        }
        cursor.close();

        if (list.size()==0){ //nothing match hai
            emptyView.setVisibility(View.VISIBLE);
        }else
        {
            emptyView.setVisibility(View.GONE);
            FavouriteAdapter adapter = new FavouriteAdapter(getActivity(), list);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent=new Intent(getActivity(),StatusShow.class);
                    intent.putExtra("item exact", list.get(position));
                    intent.putExtra("MSG POSITION", position);
                    // Both lists are sent whole, together with the tapped position, so the
                    // receiving activity gets that index in the same order the adapter displays.
                    intent.putExtra("WHOLELIST", list);
                    intent.putExtra("HEADLINES", headlines);
                    intent.putExtra("FROM FAVOURITES",1);
                    startActivity(intent);
                }
            });}
        return v;}}
