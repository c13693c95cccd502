/*
 * Contract a fragment fulfils so that ImmersionDelegate can decide whether and when to call
 * lazyLoad.
 */
package app.ui.immersion;

@Deprecated
public interface ImmersionOwner {

    /**
     * Fragment懒加载控制是否生效
     */
    boolean isImmersionEnabled();

    /**
     * 懒加载，由实现{@link ImmersionOwner}接口的Fragment控制，在必要的时候调用
     */
    void lazyLoad();
}
