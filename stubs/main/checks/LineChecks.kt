// Stand-in for Compose foundation's min/max lines check under an invented name (checks.LineChecks).
package checks

object LineChecks {
    @JvmStatic
    fun validateMinMaxLines(minLines: Int, maxLines: Int) {
        require(minLines > 0 && maxLines > 0) { "both minLines $minLines and maxLines $maxLines must be greater than zero" }
        require(minLines <= maxLines) { "minLines $minLines must be less than or equal to maxLines $maxLines" }
    }
}
