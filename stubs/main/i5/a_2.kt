// Stand-in for a library value under the minified name i5.a_2 that its one collector only casts to
// and stores.
package i5

class a_2
