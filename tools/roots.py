#!/usr/bin/env python3
"""roots.py - finds the files of src/main/java whose whole closure compiles, and writes them into
pom.xml between <!-- ROOTS BEGIN --> and <!-- ROOTS END --> (the compiler's includes).

Run from the project's root after `mvn generate-sources` (it needs target/classes with the AAR
classes and the R sources):   python3 tools/roots.py [--errors PATH-PREFIX]
1. javac over every file of src/main/java and stubs/ (all errors, -XDshould-stop.ifError=FLOW);
2. a file fails when it, or anything it names (imports, same-package names, qualified names),
   has an error; every other file is a root;
3. the includes are rewritten: a folder whose files all compile becomes one pattern;
4. the tests that name a file left out are left out too (<testExcludes>, TESTS BEGIN/END).
Left out always: A.N.java pieces, and the folders in OUTSIDE (not part of this build).
--errors PREFIX prints the errors of the files under PREFIX (a folder or path start) and writes nothing.
--why FILE prints the files with errors that FILE's closure holds (what keeps it out), and writes nothing.
"""
import os, re, subprocess, sys, tempfile
from collections import defaultdict

SRC, STUBS, TESTS = 'src/main/java', 'stubs', 'src/test/java'
OUTSIDE = ('com/belrozo/', 'us/zoom/')
GEN = 'target/generated-sources/aapt'


def java_files(root):
    out = []
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith('.java') and f.count('.') == 1:
                rel = os.path.relpath(os.path.join(d, f), root)
                if root == SRC and rel.startswith(OUTSIDE):
                    continue
                out.append(os.path.join(root, rel))
    return sorted(out)


def classpath():
    cp_file = 'target/roots-cp.txt'
    if not os.path.exists(cp_file) or os.path.getmtime(cp_file) < os.path.getmtime('pom.xml'):
        subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-DincludeScope=compile',
                        '-Dmdep.outputFile=' + cp_file], check=True)
    jars = [j for j in open(cp_file).read().strip().split(':') if j.endswith('.jar')]
    return ':'.join(['target/classes'] + jars)


def compile_errors(files):
    out = tempfile.mkdtemp()
    with tempfile.NamedTemporaryFile('w', suffix='.txt', delete=False) as arg:
        arg.write('\n'.join(files))
    r = subprocess.run(['javac', '-J-Xmx3g', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000',
                        '-XDshould-stop.ifError=FLOW', '-implicit:none', '-d', out, '-cp', classpath(),
                        '-sourcepath', ':'.join([SRC, STUBS, GEN]), '@' + arg.name],
                       capture_output=True, text=True)
    errs = defaultdict(list)
    for m in re.finditer(r'^(\S+\.java):(\d+): error: (.*)\n(?:(?!\S+\.java:\d+: ).*\n)*', r.stderr, re.M):
        more = re.findall(r'^\s+(?:symbol|location):\s+(.*)$', m.group(0), re.M)
        errs[os.path.normpath(m.group(1))].append(m.group(2) + ': ' + ' | '.join([m.group(3)] + more))
    return errs


def graph(files):
    """file -> files it may name (an over-approximation is safe: it only leaves more out)."""
    by_pkg = defaultdict(dict)
    info = {}
    for f in files:
        text = open(f, encoding='utf-8', errors='replace').read()
        text = re.sub(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"', ' ', text, flags=re.S)
        m = re.search(r'^\s*package\s+([\w.]+)\s*;', text, re.M)
        pkg = m.group(1) if m else ''
        by_pkg[pkg][os.path.basename(f)[:-5]] = f
        info[f] = (pkg, text)
    deps = {}
    for f, (pkg, text) in info.items():
        tokens = set(re.findall(r'[A-Za-z_$][\w$]*', text))
        d = {by_pkg[pkg][t] for t in tokens if t in by_pkg[pkg]}
        for imp in re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+(?:\.\*)?)\s*;', text, re.M):
            parts = imp.split('.')
            if parts[-1] == '*':
                p = '.'.join(parts[:-1])
                d |= {by_pkg[p][t] for t in tokens if t in by_pkg.get(p, {})}
                parts = parts[:-1]
            for i in range(len(parts) - 1, 0, -1):  # a.b.C, a.b.C.Inner, a.b.C.member
                g = by_pkg.get('.'.join(parts[:i]), {}).get(parts[i])
                if g:
                    d.add(g)
                    break
        for q in set(re.findall(r'(?<![\w.])[A-Za-z_]\w*(?:\s*\.\s*[A-Za-z_]\w*)+', text)):  # qualified names
            parts = re.split(r'\s*\.\s*', q)
            for i in range(1, len(parts)):
                g = by_pkg.get('.'.join(parts[:i]), {}).get(parts[i])
                if g:
                    d.add(g)
        d.discard(f)
        deps[f] = d
    return deps


def failing(deps, bad):
    users = defaultdict(set)
    for f, ds in deps.items():
        for g in ds:
            users[g].add(f)
    out, todo = set(bad), list(bad)
    while todo:
        for u in users[todo.pop()]:
            if u not in out:
                out.add(u)
                todo.append(u)
    return out


def patterns(good, all_main):
    by_dir = defaultdict(list)
    for f in all_main:
        by_dir[os.path.dirname(os.path.relpath(f, SRC))].append(f)
    out = []
    for d, fs in sorted(by_dir.items()):
        ok = [f for f in fs if f in good]
        if ok and len(ok) == len(fs):
            out.append(d + '/*.java')
        else:
            out += [os.path.relpath(f, SRC) for f in ok]
    return out


def main():
    main_files, stub_files = java_files(SRC), java_files(STUBS) if os.path.isdir(STUBS) else []
    errs = compile_errors(main_files + stub_files)
    if len(sys.argv) > 2 and sys.argv[1] == '--errors':
        for f in sorted(errs):
            if os.path.relpath(f, SRC).startswith(sys.argv[2]):
                for e in errs[f]:
                    print(f'{f}:{e}')
        return
    if len(sys.argv) > 2 and sys.argv[1] == '--why':
        deps, want = graph(main_files + stub_files), os.path.normpath(sys.argv[2])
        seen, todo = {want}, [want]
        while todo:
            for g in deps.get(todo.pop(), ()):
                if g not in seen:
                    seen.add(g)
                    todo.append(g)
        for f in sorted(seen & set(errs)):
            print(f'{f}: {len(errs[f])} errors, first: {errs[f][0]}')
        return
    test_files = java_files(TESTS) if os.path.isdir(TESTS) else []
    deps = graph(main_files + stub_files + test_files)
    bad = failing(deps, set(errs))
    good = [f for f in main_files if f not in bad]
    bad_tests = [os.path.relpath(f, TESTS) for f in test_files if f in bad]
    print(f'roots.py: {len(errs)} files with errors; {len(good)} of {len(main_files)} files compile with their closure;'
          f' {len(bad_tests)} of {len(test_files)} tests wait for files left out')
    app = re.search(r'<application[^>]*android:name="([\w.]+)"', open('src/main/AndroidManifest.xml').read())
    if app and os.path.join(SRC, app.group(1).replace('.', '/') + '.java') not in good:
        print(f'roots.py: WARNING: the Application {app.group(1)} is left out: every Robolectric test will fail')
    inc = '\n'.join(f'            <include>{p}</include>' for p in patterns(set(good), main_files))
    pom = open('pom.xml').read()
    pom = re.sub(r'(<!-- ROOTS BEGIN -->\n).*?( *<!-- ROOTS END -->)', lambda m: m.group(1) + inc + '\n' + m.group(2).lstrip('\n'),
                 pom, flags=re.S)
    inc = '\n'.join(f'            <testExclude>{p}</testExclude>' for p in bad_tests)
    pom = re.sub(r'(<!-- TESTS BEGIN -->\n).*?( *<!-- TESTS END -->)', lambda m: m.group(1) + inc + '\n' + m.group(2).lstrip('\n'),
                 pom, flags=re.S)
    open('pom.xml', 'w').write(pom)


if __name__ == '__main__':
    main()
