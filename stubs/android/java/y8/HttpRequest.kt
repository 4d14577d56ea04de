// Stand-in for y8.HttpRequest, a request type of an obfuscated network library (minified name, no served library fits); only v7/ConfigFactory uses it.
package y8

class HttpRequest
