/*
 * Shows the entries of one period from the history table and passes the whole period on to
 * StatusShow when one is tapped. onCreate reads the period number and heading from the launching
 * intent, fills two parallel lists from that period's rows in id order, and remembers the first
 * row's id. A tap stores that entry's heading through AdTypeSelector, then starts StatusShow with
 * both lists, the tapped position and the first id.
 */
package velnora.india.history;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists the entries of one period, read from the database that AllHistoryFragment opened. Tapping
 * one opens StatusShow on that entry.
 */
public class SubStatusShowlist extends Activity
{
	ListView listView;
	TextView headingText;
	/**
	 * Id of the period's first row, or 0 if the period has none. It is sent as FAVOURITE OFFSET;
	 * the tests expect 4 for period 2.
	 */
	int firstId;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ssecond_fragment_listdisplay);

		Intent intent = getIntent();
		int period = intent.getExtras().getInt("MSG POSITION");
		headingText = (TextView) findViewById(R.id.textView1);
		headingText.setText(intent.getExtras().getString("Heading"));
		listView = (ListView) findViewById(R.id.listView1);

		// Parallel lists in id order: texts for the pages, headings for the headline.
		final ArrayList<String> matters = new ArrayList<String>();
		final ArrayList<String> headings = new ArrayList<String>();
		Cursor cursor = HistoryDatabase.database.rawQuery("SELECT id, matter, heading FROM history WHERE period=? ORDER BY id", new String[] { String.valueOf(period) });
		while (cursor.moveToNext())
		{
			// Only the first row sets firstId. An empty period leaves both lists empty and firstId
			// at 0.
			if (matters.isEmpty())
			{
				firstId = cursor.getInt(0);
			}
			matters.add(cursor.getString(1));
			headings.add(cursor.getString(2));
		}
		cursor.close();

		listView.setAdapter(new SecondListAdapter(this, matters));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// StatusShow shows the stored string as its first headline.
				AdTypeSelector.setHeadline(SubStatusShowlist.this, headings.get(position));
				Intent mIntent = new Intent(SubStatusShowlist.this, StatusShow.class);
				// Both lists go whole, so the tapped position indexes them the same way there.
				mIntent.putExtra("WHOLELIST", matters);
				mIntent.putExtra("HEADLINES", headings);
				mIntent.putExtra("MSG POSITION", position);
				mIntent.putExtra("FAVOURITE OFFSET", firstId);
				mIntent.putExtra("FROM FAVOURITES", 0);
				startActivity(mIntent);
			}
		});
	}
}
