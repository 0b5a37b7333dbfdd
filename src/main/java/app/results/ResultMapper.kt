/*
 * Converts a successful source result into a result state marked successful that carries the
 * source's data; map delegates to toResult.
 */
package app.results

import mapper.Mapper
import model.ResultState
import source.SourceResult

class ResultMapper: Mapper<SourceResult.Success, ResultState>() {
    override fun map(input: SourceResult.Success): ResultState {
        return toResult(input)
    }

    fun toResult(input: SourceResult.Success): ResultState {
        return ResultState(isSuccess = true, data = input.data())
    }
}
