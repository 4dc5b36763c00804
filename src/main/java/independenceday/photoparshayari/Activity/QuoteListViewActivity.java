/*
 * Shows the quotes of one category in the language chosen in Glob.QurtLng and hands the tapped
 * quote back to the activity that started it. onCreate reads the category name from the intent
 * extra that matches the current language and titles the screen with it. It then calls parse,
 * which maps that name to a quote array in Config and fills the list. A tap returns the quote
 * under the key "categoryData" and closes the screen, while the cancel button closes it with no
 * data.
 */
package independenceday.photoparshayari.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import independenceday.photoparshayari.R;
import independenceday.photoparshayari.Subfile.Glob;

public class QuoteListViewActivity extends AppCompatActivity {

    ImageButton btn_cancel;
    TextView textview_title;
    /**
     * Set in onCreate and read by parse, so it must be assigned before parse runs.
     */
    String categoryName;
    ListView listview_quote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_list_view);


        btn_cancel = findViewById(R.id.btn_cancel);
        textview_title=findViewById(R.id.textview_title);
        listview_quote=findViewById(R.id.listview_quote);

        // Each language reads its own extra key, so the caller must supply the name under the key
        // for the current Glob.QurtLng.
        if(getIntent().getExtras()!=null) {
            if(Glob.QurtLng.equals(Glob.English)) {
                categoryName = getIntent().getStringExtra("English_name");
            }else if(Glob.QurtLng.equals(Glob.Gujarati)) {
                categoryName = getIntent().getStringExtra("Guj_name");
            }else if(Glob.QurtLng.equals(Glob.Hindi)) {
                    categoryName = getIntent().getStringExtra("Hindi_name");
            }
        }
        // For example, an English category "Success" gives the title "Success Quotes".
        textview_title.setText(categoryName + " Quotes");

        listview_quote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter is built from a String array in parse, so each item is the quote
                // text itself.
                String data = (String) listview_quote.getItemAtPosition(position);

                Intent returnIntent = new Intent();
                returnIntent.putExtra("categoryData",data);
                // The result code is 1, not RESULT_OK (which is -1), so the caller has to test for
                // 1 before reading "categoryData".
                setResult(1,returnIntent);
                finish();


            }
        });
        // Runs after categoryName is set above, because parse switches on it, and switching on a
        // null String throws a NullPointerException.
        parse();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling setResult, so the caller gets RESULT_CANCELED and no
                // quote.
                finish();
            }
        });
    }

    // Unknown category names fall back to the first (motivation) list.
    public void parse(){
        String[] values = null;
        // The language test must match the one in onCreate, because each branch's case labels are
        // the category names in that language's own script.
        if(Glob.QurtLng.equals(Glob.English)){
            switch (categoryName) {
                // The default label has no body or break, so it falls into the Motivation case
                // below.
                default:
                case "Motivation":
                    values=Config.QUOTE_MOTIVATION;
                    break;
                case "Inspiration":
                    values=Config.QUOTE_INSPIRATION;
                    break;
                case "Success":
                    values=Config.QUOTE_SUCCESS;
                    break;
                case "Leadership":
                    values=Config.QUOTE_LEADERSHIP;
                    break;
                case "Birthday":
                    values=Config.QUOTE_BIRTHDAY;
                    break;
                case "Happiness":
                    values=Config.QUOTE_HAPPINESS;
                    break;
                case "Love":
                    values=Config.QUOTE_LOVE;
                    break;
                case "Funny":
                    values=Config.QUOTE_FUNNY;
                    break;
                case "Positive":
                    values=Config.QUOTE_POSITIVE;
                    break;
                case "Attitude":
                    values=Config.QUOTE_ATTITUDE;
                    break;
            }
            // Each quote is shown in the textview_item view of the listciew_row_category row
            // layout.
            listview_quote.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                    R.layout.listciew_row_category, R.id.textview_item,
                    values));
        }else if(Glob.QurtLng.equals(Glob.Gujarati)){
            // The Gujarati labels must equal the "Guj_name" extra exactly, or the default branch
            // picks the Gujarati motivation list.
            switch (categoryName) {
                default:
                case "પ્રેરણા":
                    values=Config.QUOTE_GUJARATI_MOTIVATION;
                    break;
                case "પ્રોત્સાહન":
                    values=Config.QUOTE_GUJARATI_INSPIRATION;
                    break;
                case "સફળતા":
                    values=Config.QUOTE_GUJARATI_SUCCESS;
                    break;
                case "નેતૃત્વ":
                    values=Config.QUOTE_GUJARATI_LEADERSHIP;
                    break;
                case "જન્મદિવસ":
                    values=Config.QUOTE_GUJARATI_BIRTHDAY;
                    break;
                case "સુખ":
                    values=Config.QUOTE_GUJARATI_HAPPINESS;
                    break;
                case "પ્યાર":
                    values=Config.QUOTE_GUJARATI_LOVE;
                    break;
                case "રમુજી":
                    values=Config.QUOTE_GUJARATI_FUNNY;
                    break;
                case "હકારાત્મક":
                    values=Config.QUOTE_GUJARATI_POSITIVE;
                    break;
                case "વૃત્તિ":
                    values=Config.QUOTE_GUJARATI_ATTITUDE;
                    break;
            }
            listview_quote.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                    R.layout.listciew_row_category, R.id.textview_item,
                    values));
        }else if(Glob.QurtLng.equals(Glob.Hindi)){
            // The Hindi labels must equal the "Hindi_name" extra exactly, or the default branch
            // picks the Hindi motivation list.
            switch (categoryName) {
                default:
                case "प्रेरणा":
                    values=Config.QUOTE_HINDI_MOTIVATION;
                    break;
                case "प्रेरणास्त्रोत":
                    values=Config.QUOTE_HINDI_INSPIRATION;
                    break;
                case "सफलता":
                    values=Config.QUOTE_HINDI_SUCCESS;
                    break;
                case "नेतृत्व":
                    values=Config.QUOTE_HINDI_LEADERSHIP;
                    break;
                case "जन्मदिन":
                    values=Config.QUOTE_HINDI_BIRTHDAY;
                    break;
                case "ख़ुशी":
                    values=Config.QUOTE_HINDI_HAPPINESS;
                    break;
                case "मोहब्बत":
                    values=Config.QUOTE_HINDI_LOVE;
                    break;
                case "मजेदार":
                    values=Config.QUOTE_HINDI_FUNNY;
                    break;
                case "सकारात्मक":
                    values=Config.QUOTE_HINDI_POSITIVE;
                    break;
                case "मनोवृत्ति":
                    values=Config.QUOTE_HINDI_ATTITUDE;
                    break;
            }
            // If Glob.QurtLng matches none of the three languages, no branch runs, no adapter is
            // set and the list stays empty.
            listview_quote.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                    R.layout.listciew_row_category, R.id.textview_item,
                    values));
        }
    }
}
