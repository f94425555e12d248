// Stand-in for the minified library class l5.b_2, which its one caller (a no-argument provider)
// only constructs.
package l5

class b_2
