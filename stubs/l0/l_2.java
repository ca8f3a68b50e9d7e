// Stand-in for a library marker interface (l0.l_2) that app.util.AppUtils implements;
// nothing calls through it, so it declares no members.
package l0;

public interface l_2 {
}
