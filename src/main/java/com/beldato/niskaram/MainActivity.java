/*
 * Shows one screen at a time in the activity's content area. It starts with Home, and each options
 * menu item swaps in a new instance of its screen and makes the item's title the activity title.
 */
package com.beldato.niskaram;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.beldato.niskaram.ui.gallery.GalleryFragment;
import com.beldato.niskaram.ui.home.HomeFragment;
import com.beldato.niskaram.ui.send.SendFragment;
import com.beldato.niskaram.ui.share.ShareFragment;
import com.beldato.niskaram.ui.slideshow.SlideshowFragment;
import com.beldato.niskaram.ui.tools.ToolsFragment;

/**
 * Opens on the Home screen; the options menu puts each of the six screens in place of the shown
 * one.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity gets its screen back from the fragment manager, so Home is added
        // only on a first start.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_home:
                show(new HomeFragment());
                break;
            case R.id.nav_gallery:
                show(new GalleryFragment());
                break;
            case R.id.nav_slideshow:
                show(new SlideshowFragment());
                break;
            case R.id.nav_tools:
                show(new ToolsFragment());
                break;
            case R.id.nav_send:
                show(new SendFragment());
                break;
            case R.id.nav_share:
                show(new ShareFragment());
                break;
            default:
                // Ids not handled here go to the default handling, and the title stays as it was.
                return super.onOptionsItemSelected(item);
        }
        // Reached only for the six handled items.
        setTitle(item.getTitle());
        return true;
    }

    private void show(Fragment fragment) {
        // replace drops whatever fragment is in android.R.id.content, and commit applies the
        // change later on the main thread rather than at once.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }
}
