package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.yuanda.ui.activity.AboutUsActivity;

import org.junit.Test;

public class AboutUsTest extends AccountTest {

    @Test
    public void aboutUsShowsTheServersSystemInfo() throws Exception {
        AboutUsActivity activity = fromMain("关于我们");
        // The reply comes on another thread, so the fields are read only after the domain text has
        // filled.
        waitFor(() -> !text(activity, R.id.tv_domain).isEmpty());
        assertEquals("www.learnapp.example", text(activity, R.id.tv_domain));
        assertEquals("官网微博：@学考通官方", text(activity, R.id.tv_wb));
        assertEquals("官网微信：学考通服务号", text(activity, R.id.tv_wx));
        assertEquals("Copyright © 2024 学考通 版权所有", text(activity, R.id.tv_copy));
        activity.findViewById(R.id.img_Back).performClick();
        assertTrue(activity.isFinishing());
    }
}
