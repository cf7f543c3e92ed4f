package im.yixin.qiye.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;

/**
 * Picks the country or region of a mobile number from CountryData's list; the pick goes back to
 * the caller (request code 222) as "countryCode" and "countryName".
 */
public class CountrysAndRegionsActivity extends TActionBarActivity {
    public static final int REQUEST_CODE = 222;

    public static void startForResult(Context context) {
        Intent intent = new Intent(context, CountrysAndRegionsActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择国家和地区");
        String[] rows = new String[CountryData.COUNTRIES.length];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = CountryData.COUNTRIES[i][0] + "  +" + CountryData.COUNTRIES[i][1];
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("countryCode", CountryData.COUNTRIES[position][1]);
                data.putExtra("countryName", CountryData.COUNTRIES[position][0]);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        setContentView(listView);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
