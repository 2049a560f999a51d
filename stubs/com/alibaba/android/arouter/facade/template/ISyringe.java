// Stand-in for the ARouter fork the host app ships: fills a target's @Autowired fields (the generated X$$ARouter$$Autowired classes).
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
