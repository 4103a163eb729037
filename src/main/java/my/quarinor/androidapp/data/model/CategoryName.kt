/*
 * Pairs a category name with its answer count; being a data class gives it value equality.
 */
package my.quarinor.androidapp.data.model

data class CategoryName(
    val category: String?,
    val answers: Int?
    )
