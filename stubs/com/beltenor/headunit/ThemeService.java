// Stand-in for the head unit's theme service "coagent.theme" (a device, not a library).
package com.beltenor.headunit;

import com.beltenor.proxy.theme.IThemeInterface;

public class ThemeService extends IThemeInterface.Stub {

    public int theme;

    @Override
    public void setTheme(int themeindex) {
        theme = themeindex;
    }
}
