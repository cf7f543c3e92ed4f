/*
 * Implements MyInter by forwarding impl to its own new MyInterImpl instance.
 */
package com.sysarix.kuasheng.router.interceptor

class TEst  : MyInter by MyInterImpl(){

}
