/*
 * share() has an empty body, so a call returns with no effect.
 */
package net.duohuo.magappx.common.comp.share;

public class ShareSdk {
  public void share(){

        }
}
