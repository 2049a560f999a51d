/*
 * Shows the album picker by placing AlbumSelectorFragment in the layout's mContainer. The fragment
 * loads the albums and finishes this activity with the result.
 */
package com.yy.mobile.photoselect

import android.os.Bundle

import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.BaseActivityKt

class AlbumSelectorActivity : BaseActivityKt() {

    companion object {
        const val REQUEST_CODE = 0x112
        const val TAG = "AlbumSelectorActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album_selector)

        var fragment  = supportFragmentManager.findFragmentByTag(AlbumSelectorFragment.TAG)
        if (fragment == null){
            fragment = AlbumSelectorFragment.newInstance()
        }
        // commitAllowingStateLoss lets the transaction run even after state was saved, at the cost
        // that the change may be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.mContainer,fragment)
                .commitAllowingStateLoss()
    }


}
