/*
 * The concrete soundboard screen. It loads the main layout, starts an ad request, and builds a
 * TabHost with four tabs. Each tab's content is a GridView, and each grid gets a SoundboardAdapter
 * over one of the Tab01 to Tab04 sample sets. The tabs must be added before setCurrentTab, and
 * setup must run before any addTab.
 */
package fendefen.com.soundboard.angrybirdsseasons;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TabHost;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import fendefen.com.soundboard.SoundboardActivity;
import fendefen.com.soundboard.SoundboardAdapter;
import fendefen.com.soundboard.angrybirdsseasons.board.Tab01;
import fendefen.com.soundboard.angrybirdsseasons.board.Tab02;
import fendefen.com.soundboard.angrybirdsseasons.board.Tab03;
import fendefen.com.soundboard.angrybirdsseasons.board.Tab04;

public class TheSoundboardActivity extends SoundboardActivity {
    
  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);

    Resources res = getResources();
    setContentView(R.layout.main);

    AdView adView = this.findViewById(R.id.adView);
    // The banner is requested once per creation, with no targeting set on the request.
    adView.loadAd(new AdRequest());
    
    
    TabHost tabs=findViewById(R.id.tabhost);
    // setup is required before addTab because this TabHost comes from findViewById rather than a
    // TabActivity.
    tabs.setup();

    TabHost.TabSpec spec=tabs.newTabSpec("S01_tab");
    spec.setIndicator("Songs", res.getDrawable(R.drawable.tab1));
    // The tab's content id is the GridView id, so switching tabs shows the grid that is filled
    // below.
    spec.setContent(R.id.ABS01);
    tabs.addTab(spec);
    spec=tabs.newTabSpec("S02_tab");
    spec.setIndicator("Ambient", res.getDrawable(R.drawable.tab2));
    spec.setContent(R.id.ABS02);
    tabs.addTab(spec);
    spec=tabs.newTabSpec("S03_tab");
    spec.setIndicator("In game 1", res.getDrawable(R.drawable.tab3));
    spec.setContent(R.id.ABS03);
    tabs.addTab(spec);
    spec=tabs.newTabSpec("S04_tab");
    spec.setIndicator("In game 2", res.getDrawable(R.drawable.tab4));
    spec.setContent(R.id.ABS04);
    tabs.addTab(spec);

    // Index 0 is the first tab added, "Songs", so the board opens on that grid.
    tabs.setCurrentTab(0);

    GridView hankMoodyGrid01 = findViewById(R.id.ABS01);
    // Each grid gets its own adapter and sample set, with this activity as the context for both.
    hankMoodyGrid01.setAdapter(
        new SoundboardAdapter(this, new Tab01(this)));

    GridView hankMoodyGrid02 = findViewById(R.id.ABS02);
    hankMoodyGrid02.setAdapter(
        new SoundboardAdapter(this, new Tab02(this)));

    GridView hankMoodyGrid03 = findViewById(R.id.ABS03);
    hankMoodyGrid03.setAdapter(
        new SoundboardAdapter(this, new Tab03(this)));

    GridView hankMoodyGrid04 = findViewById(R.id.ABS04);
    hankMoodyGrid04.setAdapter(
        new SoundboardAdapter(this, new Tab04(this)));
  }
}
